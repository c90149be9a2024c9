/*
 * Tells whether a location lies in any WorldGuard region whose id appears in the configured
 * g_region collection. The WorldGuard plugin is looked up by name on every call.
 */
package ru.CyneNo.RichMobs.Utils;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import ru.CyneNo.RichMobs.Config.Config;

public class WGUtils {
	
	public static boolean isBlackReg(Location loc){
		ApplicableRegionSet set = getWG().getRegionManager(loc.getWorld()).getApplicableRegions(loc);
		
		for (ProtectedRegion reg : set){
			// Region ids are matched exactly as WorldGuard returns them, and the first match
			// returns true.
			if (Config.g_region.contains(reg.getId())){
				return true;
			}
		}
		
		return false;
	}
	
	public static WorldGuardPlugin getWG(){
		return (WorldGuardPlugin) Bukkit.getServer().getPluginManager().getPlugin("WorldGuard");
	}
	
}
