// Stand-in for the WorldGuard 6 plug-in: cuboid regions a world, defined with
// "rg define ID X1 Y1 Z1 X2 Y2 Z2".
package com.sk89q.worldguard.bukkit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    private final Map<World, RegionManager> managers = new HashMap<World, RegionManager>();

    public RegionManager getRegionManager(World world) {
        RegionManager manager = managers.get(world);
        if (manager == null) {
            manager = new RegionManager();
            managers.put(world, manager);
        }
        return manager;
    }

    /**
     * Corners come from the arguments, and the region always goes to the world named world;
     * WorldGuard defines it from the sender's selection.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) {
            c[i] = Integer.parseInt(args[i + 2]);
        }
        getRegionManager(org.bukkit.Bukkit.getWorld("world")).addRegion(new ProtectedRegion(args[1], c));
        sender.sendMessage("Region " + args[1] + " defined");
        return true;
    }
}
