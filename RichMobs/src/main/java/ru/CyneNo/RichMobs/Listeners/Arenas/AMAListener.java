/*
 * Mirrors arena membership from the AdvancedMobArena join and leave events into the shared set in
 * DUtils, so that isInArena reflects who is currently in an arena.
 */
package ru.CyneNo.RichMobs.Listeners.Arenas;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.AdvancedMobArena.Events.AMAJoinEvent;
import ru.CyneNo.AdvancedMobArena.Events.AMALeaveEvent;
import ru.CyneNo.RichMobs.Utils.DUtils;

public class AMAListener implements Listener {
	
	@EventHandler
	public void onPlayerLeaveArena(AMALeaveEvent event){
		DUtils.removeArena(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerJoinArena(AMAJoinEvent event){
		DUtils.addArena(event.getPlayer());
	}
	
}
