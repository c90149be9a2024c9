package ru.Cyneno.RichMobs.Hooks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.Cyneno.AMA.Events.AMAJoinEvent;
import ru.Cyneno.AMA.Events.AMALeaveEvent;
import ru.Cyneno.RichMobs.Main;

/**
 * Keeps Main.ama in step with AdvancedMobArena membership; kill rewards skip any player in that
 * set.
 */
public class AdvancedMobArena implements Listener
{
  Main plugin;
  
  public AdvancedMobArena(Main instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onPlayerLeaveArena(AMALeaveEvent e)
  {
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInAdvancedMobArena")) && (Main.ama.contains(e.getPlayer()))) {
      Main.ama.remove(e.getPlayer());
    }
  }
  
  @EventHandler
  public void onPlayerJoinArena(AMAJoinEvent e)
  {
    // Entries are added only while PreventDropInAdvancedMobArena is on, and never twice for one
    // player.
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInAdvancedMobArena")) && (!Main.ama.contains(e.getPlayer()))) {
      Main.ama.add(e.getPlayer());
    }
  }
}
