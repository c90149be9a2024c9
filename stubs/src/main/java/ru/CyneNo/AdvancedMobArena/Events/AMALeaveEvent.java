// Stand-in for the AdvancedMobArena API: a player leaves an arena.
package ru.CyneNo.AdvancedMobArena.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class AMALeaveEvent extends PlayerEvent {

    public AMALeaveEvent(Player player) {
        super(player);
    }
}
