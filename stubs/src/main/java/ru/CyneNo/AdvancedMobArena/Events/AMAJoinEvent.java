// Stand-in for the AdvancedMobArena API: a player joins an arena.
package ru.CyneNo.AdvancedMobArena.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class AMAJoinEvent extends PlayerEvent {

    public AMAJoinEvent(Player player) {
        super(player);
    }
}
