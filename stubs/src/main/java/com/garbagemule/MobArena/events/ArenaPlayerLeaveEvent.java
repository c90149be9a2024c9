// Stand-in for the MobArena API: a player leaves an arena.
package com.garbagemule.MobArena.events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class ArenaPlayerLeaveEvent extends PlayerEvent {

    public ArenaPlayerLeaveEvent(Player player) {
        super(player);
    }
}
