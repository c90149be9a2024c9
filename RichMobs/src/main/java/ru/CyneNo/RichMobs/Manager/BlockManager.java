/*
 * Builds an in-memory table of RichBlock settings from the List section of the blocks config,
 * keyed by the names found there. The static plugin field is read from RichMobs.instance when the
 * class is first used, so the plugin instance and its block config must exist before setup runs.
 */
package ru.CyneNo.RichMobs.Manager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

import ru.CyneNo.RichMobs.Manager.Objects.RichBlock;
import ru.CyneNo.RichMobs.RichMobs;

public class BlockManager {

	private static RichMobs plugin = RichMobs.instance;
	private static HashMap<String, RichBlock> blocks = new HashMap<String, RichBlock>();
	
	public static void setup() {
		// load all values
		// create objects
		
		FileConfiguration cfg = plugin.configBlocks.getConfig();
		
		// Only direct children of List are read, because getKeys is called with false; a value
		// missing under an entry falls back to false, 0 or 0.0.
		for (String type : cfg.getConfigurationSection("List").getKeys(false)) {
			
			boolean enabled = 		cfg.getBoolean("List."+type+".Enabled");
			double chance = 		cfg.getDouble("List."+type+".Chance");
			int min_i =				cfg.getInt("List."+type+".MinItems");
			int max_i =				cfg.getInt("List."+type+".MaxItems");
			double min_m = 			cfg.getDouble("List."+type+".MinMoney");
			double max_m = 			cfg.getDouble("List."+type+".MaxMoney");
			
			RichBlock richBlock = new RichBlock(type, enabled, chance, min_i, max_i, min_m, max_m);
			blocks.put(type, richBlock);
		}
		
		Bukkit.getConsoleSender().sendMessage("§7[§aRichMobs§7] §fLoaded §a"+blocks.size()+" §fblocks!");
	}
	
	/**
	 * Returns null for a type that is not listed, and keys are matched exactly, without the
	 * upper-casing MobManager does.
	 */
	public static RichBlock getRichBlock(String type) {
		return blocks.get(type);
	}
	

}
