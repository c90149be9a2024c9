package ru.Cyneno.RichMobs.Hooks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.Cyneno.AMA.Events.AMAJoinEvent;
import ru.Cyneno.AMA.Events.AMALeaveEvent;
import ru.Cyneno.RichMobs.RichMobs;

/**
 * Mirrors AdvancedMobArena join and leave into RichMobs.mobarena; registered only when that hook
 * is enabled.
 */
public class AdvancedMobArena implements Listener {
	RichMobs plugin = RichMobs.instance;
	@EventHandler
	public void onPlayerLeaveArena(AMALeaveEvent e) {
		plugin.mobarena.remove(e.getPlayer());
	}
	@EventHandler
	public void onPlayerJoinArena(AMAJoinEvent e) {
		plugin.mobarena.add(e.getPlayer());
	}
}
