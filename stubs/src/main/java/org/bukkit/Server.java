// Stand-in for the Bukkit 1.12 API: what a server offers its plug-ins.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

    PluginManager getPluginManager();

    CommandSender getConsoleSender();

    String getVersion();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayerExact(String name);

    World getWorld(String name);

    ServicesManager getServicesManager();

    BukkitScheduler getScheduler();

    Inventory createInventory(Object owner, int size, String title);
}
