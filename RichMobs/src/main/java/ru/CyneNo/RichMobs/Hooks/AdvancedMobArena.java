package ru.CyneNo.RichMobs.Hooks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.AdvancedMobArena.Events.AMAJoinEvent;
import ru.CyneNo.AdvancedMobArena.Events.AMALeaveEvent;
import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;

/**
 * Mirrors AdvancedMobArena join and leave into the arena set of DUtils; registered only when that hook
 * is enabled.
 */
public class AdvancedMobArena implements Listener {
	RichMobs plugin = RichMobs.instance;
	@EventHandler
	public void onPlayerLeaveArena(AMALeaveEvent e) {
		DUtils.removeArena(e.getPlayer());
	}
	@EventHandler
	public void onPlayerJoinArena(AMAJoinEvent e) {
		DUtils.addArena(e.getPlayer());
	}
}
