/*
 * Reads config.yml into public static fields that the rest of the plugin reads directly. setConfig
 * stores the loaded file and fills every field in one pass, so it must run before any field is
 * read. Calling it again, as a reload does, replaces each value and builds new list, map and item
 * objects. The money item is the only value that needs more than a plain lookup: its material,
 * name, enchantment and head texture or owner are assembled from several keys.
 */
package ru.CyneNo.RichMobs.Config;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Config {
	
	private static FileConfiguration config;
	public static boolean hook_mm;
	public static boolean hook_ma;
	public static boolean hook_ama;
	public static boolean g_int;
	public static boolean g_protect;
	public static List<String> g_worlds;
	public static List<String> g_gm;
	public static List<String> g_reason;
	public static List<String> g_region;
	public static boolean item_use;
	public static boolean item_glow;
	public static ItemStack item;
	public static boolean p_drop;
	public static boolean p_pve;
	public static boolean p_pvp;
	public static boolean p_percent;
	public static double p_min;
	public static double p_max;
	public static double p_rate;
	public static boolean eff_pe;
	public static String eff_pe_name;
	public static boolean eff_s;
	public static String eff_s_name;
	/**
	 * Holds one multiplier for each top-level key of the Multipliers section.
	 */
	public static HashMap<String, Double> mult;
	public static boolean msg_chat;
	public static boolean msg_ab;
	public static boolean msg_title;
			
	public static void setConfig(MyConfig cfg) {
	    config = cfg.getConfig();
	    load();
	}
	
	@SuppressWarnings("deprecation")
	private static void load() {
		hook_mm = config.getBoolean("Hooks.MythicMobs");
		hook_ma = config.getBoolean("Hooks.MobArena");
		hook_ama = config.getBoolean("Hooks.AdvancedMobArena");
		
		g_int = config.getBoolean("General.IntegersOnly");
		g_protect = config.getBoolean("General.ProtectDrop");
		g_worlds = new ArrayList<String>(config.getStringList("General.DisabledWorlds"));
		g_gm = new ArrayList<String>(config.getStringList("General.DisabledGameModes"));
		g_reason = new ArrayList<String>(config.getStringList("General.DisabledSpawnReasons"));
		g_region = new ArrayList<String>(config.getStringList("General.DisabledWorldGuardRegions"));
		
		item_use = config.getBoolean("MoneyItem.Enabled");
		item_glow = config.getBoolean("MoneyItem.Glow");
		// AIR stands in when the money item is disabled, so item is set to an object on every
		// load.
		item = new ItemStack(Material.AIR);
		if (item_use) {
			String display = ChatColor.translateAlternateColorCodes('&', config.getString("MoneyItem.Display"));
			// Material is expected as 'NAME:data': the name goes to Material.getMaterial and the
			// part after the colon is parsed as the short damage value, so 'NAME:0' yields data 0.
			String[] parts = config.getString("MoneyItem.Material").split(":");
			item = new ItemStack(Material.getMaterial(parts[0]), 1, (short)Integer.parseInt(parts[1]));
			if (config.getBoolean("MoneyItem.Enchanted")) item.addUnsafeEnchantment(Enchantment.ARROW_DAMAGE, 1);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(display);
			item.setItemMeta(meta);
			
			// Heads get either a custom texture or a named owner; other materials keep the meta
			// set above.
			if (item.getType() == Material.SKULL_ITEM) {
			    SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
			    if (config.getBoolean("MoneyItem.Texture.Enabled")) {
			        String texture = config.getString("MoneyItem.Texture.URL");
		            GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		            // The texture URL is wrapped in a small JSON skin object and Base64-encoded,
		            // then stored as the 'textures' property of a fresh profile with a random UUID
		            // and no name.
		            byte[] encodedData = Base64.getEncoder().encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", texture).getBytes());
		            profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		            // The skull meta has no public setter for the profile, so it is set through reflection
		            Field profileField = null;
		            try {
		                profileField = skullMeta.getClass().getDeclaredField("profile");
		                profileField.setAccessible(true);
		                profileField.set(skullMeta, profile);
		            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
		                // A failure is only printed, leaving the head without the custom texture.
		                e1.printStackTrace();
		            }
			    } else {
			        skullMeta.setOwner(config.getString("MoneyItem.HeadOwner"));
			    }
			    // The skull meta was read after the display name was set, so writing it back keeps
			    // that name.
			    item.setItemMeta(skullMeta);
			}
		}

		p_drop = config.getBoolean("PlayerDrop.Enabled");
		p_pve = config.getBoolean("PlayerDrop.inPvE");
		p_pvp = config.getBoolean("PlayerDrop.inPvP");
		p_percent = config.getBoolean("PlayerDrop.AsPercentOfBalance");
		p_min = config.getDouble("PlayerDrop.Min");
		p_max = config.getDouble("PlayerDrop.Max");
		p_rate = config.getDouble("PlayerDrop.Chance");

		eff_pe = config.getBoolean("Effects.Particle.Enabled");
		eff_pe_name = config.getString("Effects.Particle.Value");
		eff_s = config.getBoolean("Effects.Sound.Enabled");
		eff_s_name = config.getString("Effects.Sound.Value");
		mult = new HashMap<String, Double>();
		// getKeys(false) returns only direct children of Multipliers; e.g. 'ZOMBIE: 1.5' maps
		// ZOMBIE to 1.5, and a non-numeric value reads as 0.0.
		for (String s : config.getConfigurationSection("Multipliers").getKeys(false)) {
			double d = config.getDouble("Multipliers." + s);
			mult.put(s, d);
		}

		msg_chat = config.getBoolean("Messages.Chat");
		msg_ab = config.getBoolean("Messages.ActionBar");
		msg_title = config.getBoolean("Messages.Titles");
	}
	
}
