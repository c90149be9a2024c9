/*
 * Turns the plugin's YAML files into settings objects and hands them out through static getters.
 * The two mob seeding methods write a Mobs section with defaults only when the file has none. The
 * three settings methods each read one file in full, build a BaseSettings, MythicSettings or
 * PlayerSettings, and replace the matching static field. Nothing is cached between calls, so
 * calling a settings method again reloads from disk, and each getter returns null until its setup
 * method has run once. Missing scalar keys read as false, 0 or null, while any section walked with
 * getKeys must exist.
 */
package ru.CyneNo.RichMobs.Money;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

import ru.CyneNo.RichMobs.RichMobs;

public class MoneyManager {
	/**
	 * Read once, when the class is initialised, so RichMobs.instance must already be set before
	 * any member here is first touched; otherwise plugin stays null and every setup method throws
	 * when it reads a file.
	 */
	static RichMobs plugin = RichMobs.instance;	
	/**
	 * Each of these three fields is swapped for a whole new object on reload, so code holding an
	 * older reference keeps the old values.
	 */
	private static BaseSettings bs;
	private static MythicSettings ms;
	private static PlayerSettings ps;
	
	public static void setupBaseMobs() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.mobsFile);
		// Defaults are written only when no Mobs section exists, so an edited file is left alone;
		// removing the whole Mobs section makes the next call seed it again.
		if (!cfg.contains("Mobs")) {
			for (EntityType e : EntityType.values())
				if (e.isAlive() && e != EntityType.PLAYER) {
					cfg.set("Mobs." + e.name().toUpperCase() + ".Chance", 10);
					cfg.set("Mobs." + e.name().toUpperCase() + ".MinMoney", 5);
					cfg.set("Mobs." + e.name().toUpperCase() + ".MaxMoney", 15);
					cfg.set("Mobs." + e.name().toUpperCase() + ".MinItems", 1);
					cfg.set("Mobs." + e.name().toUpperCase() + ".MaxItems", 3);
				}
			// An IOException on save is caught with no action, so the method returns normally
			// either way.
			try { cfg.save(new File(plugin.getDataFolder(), "mobs.yml")); } catch (IOException e) {
			}
		}
	}
	
	public static void setupMythicMobs() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.mmobsFile);
		// Mythic entries are keyed by free-form mob names rather than EntityType names, and only
		// one sample entry is seeded.
		if (!cfg.contains("Mobs")) {
			cfg.set("Mobs.SkeletalKnight.Chance", 10);
			cfg.set("Mobs.SkeletalKnight.MinMoney", 50);
			cfg.set("Mobs.SkeletalKnight.MaxMoney", 150);
			cfg.set("Mobs.SkeletalKnight.MinItems", 1);
			cfg.set("Mobs.SkeletalKnight.MaxItems", 3);
			try { cfg.save(new File(plugin.getDataFolder(), "mythicmobs.yml")); } catch (IOException e) {
			}
		}
	}
	
	public static void setupBaseSettings() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.mobsFile);
		// getBoolean, getInt and getDouble return false, 0 and 0.0 for missing keys, so an absent
		// option reads as off or zero instead of failing.
		boolean item_e = cfg.getBoolean("Settings.Item.Enabled");
		// DisplayName must be present; '&' colour codes are turned into section-sign codes, so
		// "&6Coins" becomes "Coins" in gold.
		String item_name = ChatColor.translateAlternateColorCodes('&', cfg.getString("Settings.Item.DisplayName"));
		// Material is written as NAME:data and must contain the colon: "SKULL_ITEM:3" splits into
		// "SKULL_ITEM" and "3", giving a one-item stack with damage value 3. Without a colon mat
		// has one element and mat[1] throws, and an unknown name makes Material.valueOf throw.
		String[] mat = cfg.getString("Settings.Item.Material").split(":");
		ItemStack item_material = new ItemStack(Material.valueOf(mat[0]),1,(short)Integer.parseInt(mat[1]));
		boolean item_glow = cfg.getBoolean("Settings.Item.Glow");	
		String item_owner = cfg.getString("Settings.Item.Skin");
		boolean item_txt_e = cfg.getBoolean("Settings.Item.Texture.Enabled");
		String item_txt_url = cfg.getString("Settings.Item.Texture.URL");
		boolean effect_e = cfg.getBoolean("Settings.Effects.Particle.Enabled");
		String effect_name = cfg.getString("Settings.Effects.Particle.Name");
		boolean sound_e = cfg.getBoolean("Settings.Effects.Sound.Enabled");
		String sound_name = cfg.getString("Settings.Effects.Sound.Name");
		boolean msg_chat = cfg.getBoolean("Settings.Effects.Messages.Chat");
		boolean msg_ab = cfg.getBoolean("Settings.Effects.Messages.ActionBar");
		boolean msg_title = cfg.getBoolean("Settings.Effects.Messages.Titles");
		boolean drop_protect = cfg.getBoolean("Settings.Drops.Protect");
		boolean drop_creative = cfg.getBoolean("Settings.Drops.Creative");
		List<World> drop_worlds = new ArrayList<World>();
		List<String> list = cfg.getStringList("Settings.Drops.Worlds");
		// Worlds are looked up now, so a name whose world is not loaded at this moment is dropped
		// without a warning and stays absent until the settings are rebuilt.
		for (String s : list) {
			World w = Bukkit.getWorld(s);
			if (w != null)
				drop_worlds.add(w);
		}
		HashMap<SpawnReason, Boolean> drop_reasons = new HashMap<SpawnReason, Boolean>();
		// Keys are upper-cased before lookup, so "spawner" and "SPAWNER" both match; the boolean
		// is then read with the key as spelled in the file.
		for (String r : cfg.getConfigurationSection("Settings.Drops.PreventFrom").getKeys(false)) {
			SpawnReason reason;
			try {
				reason = SpawnReason.valueOf(r.toUpperCase());
			} catch (IllegalArgumentException ex) {
				// unknown spawn reasons are skipped
				reason = null;
			}
			if (reason != null) {
				boolean tf = cfg.getBoolean("Settings.Drops.PreventFrom." + r);
				drop_reasons.put(reason, tf);
			}
		}
		HashMap<String, Boolean> drop_plugins = new HashMap<String, Boolean>();
		// PreventIn and Multipliers keep their keys exactly as written, and a non-numeric
		// multiplier reads as 0.
		for (String plug : cfg.getConfigurationSection("Settings.Drops.PreventIn").getKeys(false)) {
			boolean tf = cfg.getBoolean("Settings.Drops.PreventIn." + plug);
			drop_plugins.put(plug, tf);
		}
		HashMap<String, Integer> drop_multi = new HashMap<String, Integer>();
		for (String plug : cfg.getConfigurationSection("Settings.Drops.Multipliers").getKeys(false)) {
			int tf = cfg.getInt("Settings.Drops.Multipliers." + plug);
			drop_multi.put(plug, tf);
		}
		HashMap<String, RichMob> mobs = new HashMap<String, RichMob>();
		// Keys are meant to be EntityType names, but an invalid one only logs a console warning
		// and is still loaded into the map under that spelling.
		for (String type : cfg.getConfigurationSection("Mobs").getKeys(false)) {
			try {
				EntityType.valueOf(type);
			} catch (IllegalArgumentException ex) {
				Bukkit.getConsoleSender().sendMessage("[WARN] Entity type " + type + " is invalid!");
			}
			// Chance, money and item bounds are passed on unchecked, so a MinMoney above MaxMoney
			// reaches RichMob as written.
			int chance = cfg.getInt("Mobs." + type + ".Chance");
			double min_money = cfg.getDouble("Mobs." + type + ".MinMoney");
			double max_money = cfg.getDouble("Mobs." + type + ".MaxMoney");
			int min_items = cfg.getInt("Mobs." + type + ".MinItems");
			int max_item = cfg.getInt("Mobs." + type + ".MaxItems"); 
			RichMob rm = new RichMob(type, chance, min_money, max_money, min_items, max_item);
			mobs.put(type, rm);
		}
		// The field is replaced only after every read above has succeeded, so an exception
		// anywhere earlier leaves the previous BaseSettings in place.
		bs = new BaseSettings(item_e, item_name, item_material, item_glow, item_owner, item_txt_e, item_txt_url, effect_e, effect_name, sound_e, sound_name, msg_chat, msg_ab, msg_title, drop_protect, drop_creative, drop_worlds, drop_reasons, drop_plugins, drop_multi, mobs);
	}
	
	/**
	 * Reads the same keys as setupBaseSettings from the mythic mobs file, but builds no
	 * spawn-reason map and does not check mob keys against EntityType.
	 */
	public static void setupMythicSettings() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.mmobsFile);
		boolean item_e = cfg.getBoolean("Settings.Item.Enabled");
		String item_name = ChatColor.translateAlternateColorCodes('&', cfg.getString("Settings.Item.DisplayName"));
		String[] mat = cfg.getString("Settings.Item.Material").split(":");
		ItemStack item_material = new ItemStack(Material.valueOf(mat[0]),1,(short)Integer.parseInt(mat[1]));
		boolean item_glow = cfg.getBoolean("Settings.Item.Glow");	
		String item_owner = cfg.getString("Settings.Item.Skin");
		boolean item_txt_e = cfg.getBoolean("Settings.Item.Texture.Enabled");
		String item_txt_url = cfg.getString("Settings.Item.Texture.URL");
		boolean effect_e = cfg.getBoolean("Settings.Effects.Particle.Enabled");
		String effect_name = cfg.getString("Settings.Effects.Particle.Name");
		boolean sound_e = cfg.getBoolean("Settings.Effects.Sound.Enabled");
		String sound_name = cfg.getString("Settings.Effects.Sound.Name");
		boolean msg_chat = cfg.getBoolean("Settings.Effects.Messages.Chat");
		boolean msg_ab = cfg.getBoolean("Settings.Effects.Messages.ActionBar");
		boolean msg_title = cfg.getBoolean("Settings.Effects.Messages.Titles");
		boolean drop_protect = cfg.getBoolean("Settings.Drops.Protect");
		boolean drop_creative = cfg.getBoolean("Settings.Drops.Creative");
		List<World> drop_worlds = new ArrayList<World>();
		List<String> list = cfg.getStringList("Settings.Drops.Worlds");
		for (String s : list) {
			World w = Bukkit.getWorld(s);
			if (w != null)
				drop_worlds.add(w);
		}
		HashMap<String, Boolean> drop_plugins = new HashMap<String, Boolean>();
		for (String plug : cfg.getConfigurationSection("Settings.Drops.PreventIn").getKeys(false)) {
			boolean tf = cfg.getBoolean("Settings.Drops.PreventIn." + plug);
			drop_plugins.put(plug, tf);
		}
		HashMap<String, Integer> drop_multi = new HashMap<String, Integer>();
		for (String plug : cfg.getConfigurationSection("Settings.Drops.Multipliers").getKeys(false)) {
			int tf = cfg.getInt("Settings.Drops.Multipliers." + plug);
			drop_multi.put(plug, tf);
		}
		HashMap<String, RichMob> mobs = new HashMap<String, RichMob>();
		for (String type : cfg.getConfigurationSection("Mobs").getKeys(false)) {
			int chance = cfg.getInt("Mobs." + type + ".Chance");
			double min_money = cfg.getDouble("Mobs." + type + ".MinMoney");
			double max_money = cfg.getDouble("Mobs." + type + ".MaxMoney");
			int min_items = cfg.getInt("Mobs." + type + ".MinItems");
			int max_item = cfg.getInt("Mobs." + type + ".MaxItems"); 
			RichMob rm = new RichMob(type, chance, min_money, max_money, min_items, max_item);
			mobs.put(type, rm);
		}
		// As with bs, ms changes only when every read above has succeeded.
		ms = new MythicSettings(item_e, item_name, item_material, item_glow, item_owner, item_txt_e, item_txt_url, effect_e, effect_name, sound_e, sound_name, msg_chat, msg_ab, msg_title, drop_protect, drop_creative, drop_worlds, drop_plugins, drop_multi, mobs);
	}

	/**
	 * The player file has no Mobs section; instead it holds one drop chance, item and money
	 * ranges, and the NoMoney, PvPOnly, MoneyLoss and PercentOfBalance switches.
	 */
	public static void setupPlayerSettings() {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.plFile);
		boolean item_e = cfg.getBoolean("Settings.Item.Enabled");
		String item_name = ChatColor.translateAlternateColorCodes('&', cfg.getString("Settings.Item.DisplayName"));
		String[] mat = cfg.getString("Settings.Item.Material").split(":");
		ItemStack item_material = new ItemStack(Material.valueOf(mat[0]),1,(short)Integer.parseInt(mat[1]));
		boolean item_glow = cfg.getBoolean("Settings.Item.Glow");	
		String item_owner = cfg.getString("Settings.Item.Skin");
		boolean item_txt_e = cfg.getBoolean("Settings.Item.Texture.Enabled");
		String item_txt_url = cfg.getString("Settings.Item.Texture.URL");
		boolean effect_e = cfg.getBoolean("Settings.Effects.Particle.Enabled");
		String effect_name = cfg.getString("Settings.Effects.Particle.Name");
		boolean sound_e = cfg.getBoolean("Settings.Effects.Sound.Enabled");
		String sound_name = cfg.getString("Settings.Effects.Sound.Name");
		boolean msg_chat = cfg.getBoolean("Settings.Effects.Messages.Chat");
		boolean msg_ab = cfg.getBoolean("Settings.Effects.Messages.ActionBar");
		boolean msg_title = cfg.getBoolean("Settings.Effects.Messages.Titles");
		boolean drop_protect = cfg.getBoolean("Settings.Drops.Protect");
		boolean drop_creative = cfg.getBoolean("Settings.Drops.Creative");
		int drop_chance = cfg.getInt("Settings.Drops.Chance");
		List<World> drop_worlds = new ArrayList<World>();
		List<String> list = cfg.getStringList("Settings.Drops.Worlds");
		for (String s : list) {
			World w = Bukkit.getWorld(s);
			if (w != null)
				drop_worlds.add(w);
		}
		boolean drop_nomoney = cfg.getBoolean("Settings.Drops.NoMoney");
		boolean drop_pvp = cfg.getBoolean("Settings.Drops.PvPOnly");
		boolean drop_loss = cfg.getBoolean("Settings.Drops.MoneyLoss");
		boolean drop_perc = cfg.getBoolean("Settings.Drops.PercentOfBalance");
		int drop_items_min = cfg.getInt("Settings.Drops.MinItems");
		int drop_items_max = cfg.getInt("Settings.Drops.MaxItems");
		double drop_money_min = cfg.getDouble("Settings.Drops.MinMoney");
		double drop_money_max = cfg.getDouble("Settings.Drops.MaxMoney");
		// Only Multipliers is walked here, so this file needs that section but not PreventIn or
		// PreventFrom.
		HashMap<String, Integer> drop_multi = new HashMap<String, Integer>();
		for (String plug : cfg.getConfigurationSection("Settings.Drops.Multipliers").getKeys(false)) {
			int tf = cfg.getInt("Settings.Drops.Multipliers." + plug);
			drop_multi.put(plug, tf);
		}
		// Arguments must follow the PlayerSettings constructor order exactly; many neighbours are
		// booleans or ints, so a swapped pair would still compile.
		ps = new PlayerSettings(item_e, item_name, item_material, item_glow, item_owner, item_txt_e, item_txt_url, effect_e, effect_name, sound_e, sound_name, msg_chat, msg_ab, msg_title, drop_protect, drop_creative, drop_nomoney, drop_pvp, drop_loss, drop_perc, drop_chance, drop_items_min, drop_items_max, drop_money_min, drop_money_max, drop_worlds, drop_multi);
	}
	
	/**
	 * Null until setupBaseSettings has finished once.
	 */
	public static BaseSettings getBase() {
		return bs;
	}
	
	/**
	 * Null until setupMythicSettings has finished once.
	 */
	public static MythicSettings getMythics() {
		return ms;
	}

	/**
	 * Null until setupPlayerSettings has finished once.
	 */
	public static PlayerSettings getPlayers() {
		return ps;
	}
}
