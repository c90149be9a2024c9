/*
 * Two arena event handlers add a joining player to the shared static set and remove a leaving one,
 * but only while the AdvancedMobArena prevent-drop option is on.
 */
package ru.Cyneno.RichMobs.Hooks;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.AdvancedMobArena.Events.AMAJoinEvent;
import ru.CyneNo.AdvancedMobArena.Events.AMALeaveEvent;
import ru.CyneNo.RichMobs.RichMobs;

/**
 * Keeps RichMobs.ama in step with AdvancedMobArena membership; kill rewards skip any player in that
 * set.
 */
public class AdvancedMobArena implements Listener
{
  RichMobs plugin;
  
  public AdvancedMobArena(RichMobs instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onPlayerLeaveArena(AMALeaveEvent e)
  {
    // The flag is read on every event. If it is turned off after a player joins, that player stays
    // in the set until they leave again while the flag is on.
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInAdvancedMobArena")) && (RichMobs.ama.contains(e.getPlayer()))) {
      RichMobs.ama.remove(e.getPlayer());
    }
  }
  
  @EventHandler
  public void onPlayerJoinArena(AMAJoinEvent e)
  {
    // The contains check stops a second add for a player who is already present.
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInAdvancedMobArena")) && (!RichMobs.ama.contains(e.getPlayer()))) {
      RichMobs.ama.add(e.getPlayer());
    }
  }
}
