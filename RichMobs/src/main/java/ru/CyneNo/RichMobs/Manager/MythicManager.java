/*
 * Loads reward settings for MythicMobs types from the List section of the mythic config, keyed by
 * the names found there. Each entry becomes a RichMythicMob and is also encoded into the plugin's
 * myth_m map. Unlike MobManager, it writes no defaults, does not save the file, and does lookups
 * case-sensitively.
 */
package ru.CyneNo.RichMobs.Manager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

import ru.CyneNo.RichMobs.Manager.Objects.RichMythicMob;
import ru.CyneNo.RichMobs.RichMobs;

public class MythicManager {
	
	private static RichMobs plugin = RichMobs.instance;
	private static HashMap<String, RichMythicMob> mobs = new HashMap<String, RichMythicMob>();
	
	public static void setup() {
		// get all mob names
		// load all values
		// create objects
	
		FileConfiguration cfg = plugin.configMythicMobs.getConfig();

		for (String type : cfg.getConfigurationSection("List").getKeys(false)) {
			
			boolean enabled = 		cfg.getBoolean("List."+type+".Enabled");
			double chance = 		cfg.getDouble("List."+type+".Chance");
			int min_i =				cfg.getInt("List."+type+".MinItems");
			int max_i =				cfg.getInt("List."+type+".MaxItems");
			double min_m = 			cfg.getDouble("List."+type+".MinMoney");
			double max_m = 			cfg.getDouble("List."+type+".MaxMoney");
			
			RichMythicMob richMob = new RichMythicMob(type, enabled, chance, min_i, max_i, min_m, max_m);

			mobs.put(type, richMob);
			// For MinMoney 2.5, MaxMoney 4, MinItems 1 and MaxItems 2, this stores 2.5:4.0-1:2,
			// because the doubles print with a decimal point.
			plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
		}
		
		Bukkit.getConsoleSender().sendMessage("§7[§aRichMobs§7] §fLoaded §a"+mobs.size()+" §fmythic mobs!");
	}
	
	public static RichMythicMob getRichMythicMob(String type) {
		return mobs.get(type);
	}
	
}
