// Stand-in for the Bukkit 1.12 API: what a player does to a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

/**
 * Placeholder: this stub's BlockEvent differs from Bukkit's in ways not written up here.
 */
public abstract class BlockEvent extends CancellableEvent {

    private final Block block;
    private final Player player;

    public BlockEvent(Block block, Player player) {
        this.block = block;
        this.player = player;
    }

    public Block getBlock() {
        return block;
    }

    public Player getPlayer() {
        return player;
    }
}
