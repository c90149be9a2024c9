// Stand-in for the MobArena API: a player joins an arena.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class ArenaPlayerJoinEvent extends PlayerEvent {

    public ArenaPlayerJoinEvent(Player player) {
        super(player);
    }
}
