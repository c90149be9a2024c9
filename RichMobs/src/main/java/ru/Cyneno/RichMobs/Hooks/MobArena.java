/*
 * Two arena event handlers add a joining player to the shared static set and remove a leaving one,
 * but only while the MobArena prevent-drop option is on.
 */
package ru.Cyneno.RichMobs.Hooks;

import com.garbagemule.MobArena.events.ArenaPlayerJoinEvent;
import com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import ru.CyneNo.RichMobs.RichMobs;

/**
 * Keeps RichMobs.ma in step with MobArena membership; kill rewards skip any player in that set.
 */
public class MobArena implements Listener
{
  RichMobs plugin;
  
  public MobArena(RichMobs instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onPlayerLeaveArena(ArenaPlayerLeaveEvent e)
  {
    // The flag is read on every event. If it is switched off after a join, the player stays in the
    // set until they leave again while it is on.
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInMobArena")) && (RichMobs.ma.contains(e.getPlayer()))) {
      RichMobs.ma.remove(e.getPlayer());
    }
  }
  
  @EventHandler
  public void onPlayerJoinArena(ArenaPlayerJoinEvent e)
  {
    // The contains check keeps a player who is already present from being added a second time.
    if ((this.plugin.getConfig().getBoolean("MobMoneySettings.PreventDropInMobArena")) && (!RichMobs.ma.contains(e.getPlayer()))) {
      RichMobs.ma.add(e.getPlayer());
    }
  }
}
