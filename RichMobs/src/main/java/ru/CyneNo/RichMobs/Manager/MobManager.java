/*
 * Creates reward settings for every living entity type except players, and writes default values
 * into the mobs config for any type that lacks an entry. Each type becomes a RichMob stored under
 * its enum name, and a compact string goes into the plugin's mob_m map. The file is then saved, so
 * the defaults persist.
 */
package ru.CyneNo.RichMobs.Manager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;

import ru.CyneNo.RichMobs.Manager.Objects.RichMob;
import ru.CyneNo.RichMobs.RichMobs;

public class MobManager {
	
	private static RichMobs plugin = RichMobs.instance;
	private static HashMap<String, RichMob> mobs = new HashMap<String, RichMob>();
	
	public static void setup() {
		// get all mob names
		// load all values
		// create objects
		
		// to load valid mob type only
	
		FileConfiguration cfg = plugin.configMobs.getConfig();

		
		// The enum drives the loop, not the config, so config entries whose names are not living
		// entity types are never loaded.
		for (EntityType entityType : EntityType.values()){
			if (entityType.isAlive() && entityType != EntityType.PLAYER){
				
				if (!cfg.contains("List."+entityType.name())){
					cfg.set("List."+entityType.name()+".Enabled", true);
					cfg.set("List."+entityType.name()+".Chance", 100.0);
					cfg.set("List."+entityType.name()+".MinItems", 1);
					cfg.set("List."+entityType.name()+".MaxItems", 3);
					cfg.set("List."+entityType.name()+".MinMoney", 5.0);
					cfg.set("List."+entityType.name()+".MaxMoney", 10.0);
				}	

				String type = entityType.name();
				
				boolean enabled = 		cfg.getBoolean("List."+type+".Enabled");
				double chance = 		cfg.getDouble("List."+type+".Chance");
				int min_i =				cfg.getInt("List."+type+".MinItems");
				int max_i =				cfg.getInt("List."+type+".MaxItems");
				double min_m = 			cfg.getDouble("List."+type+".MinMoney");
				double max_m = 			cfg.getDouble("List."+type+".MaxMoney");
				
				RichMob richMob = new RichMob(type, enabled, chance, min_i, max_i, min_m, max_m);
				mobs.put(type, richMob);
				// The format is minMoney:maxMoney-minItems:maxItems, so the defaults above produce
				// 5.0:10.0-1:3.
				plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				
				
				
				
			}
		}
		
		// Saved once after the loop, so every default written above is stored in a single write.
		plugin.configMobs.save();
		
		Bukkit.getConsoleSender().sendMessage("§7[§aRichMobs§7] §fLoaded §a"+mobs.size()+" §fmobs!");
	}
	
	/**
	 * The name is upper-cased to match the enum-name keys, so "zombie" finds the ZOMBIE entry.
	 */
	public static RichMob getRichMob(String type) {
		return mobs.get(type.toUpperCase());
	}
	
}
