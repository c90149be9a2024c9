// Stand-in for the AdvancedMobArena plug-in: like the MobArena stand-in, with "ama join|leave"
// firing its own join and leave events.
package ru.CyneNo.AdvancedMobArena;

import com.garbagemule.MobArena.MobArena;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

import ru.CyneNo.AdvancedMobArena.Events.AMAJoinEvent;
import ru.CyneNo.AdvancedMobArena.Events.AMALeaveEvent;

public class AdvancedMobArena extends MobArena {

    @Override
    protected Event arenaEvent(boolean join, Player player) {
        return join ? new AMAJoinEvent(player) : new AMALeaveEvent(player);
    }
}
