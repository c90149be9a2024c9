/*
 * Keeps the arena set in DUtils matching MobArena: a player who joins an arena is added, and one
 * who leaves is removed.
 */
package ru.CyneNo.RichMobs.Hooks;

import com.garbagemule.MobArena.events.ArenaPlayerJoinEvent;
import com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;

public class MobArena implements Listener {
	static RichMobs plugin = RichMobs.instance;
	@EventHandler
	public void onPlayerLeaveArena(ArenaPlayerLeaveEvent e) {
		DUtils.removeArena(e.getPlayer());
	}
	@EventHandler
	public void onPlayerJoinArena(ArenaPlayerJoinEvent e) {
		DUtils.addArena(e.getPlayer());
	}
}
