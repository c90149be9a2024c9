/*
 * Does the same bookkeeping for MobArena events: a player join adds the player to the DUtils arena
 * set and a leave removes them, and isInArena checks read that set.
 */
package ru.CyneNo.RichMobs.Listeners.Arenas;

import com.garbagemule.MobArena.events.ArenaPlayerJoinEvent;
import com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.RichMobs.Utils.DUtils;

public class MAListener implements Listener {
	
	@EventHandler
	public void onPlayerLeaveArena(ArenaPlayerLeaveEvent event){
		DUtils.removeArena(event.getPlayer());
	}
	
	@EventHandler
	public void onPlayerJoinArena(ArenaPlayerJoinEvent event){
		DUtils.addArena(event.getPlayer());
	}
	
}
