/*
 * Looks up chat messages by key in messages.yml in the plugin data folder and translates '&'
 * colour codes. The file is loaded on first use and then cached.
 */
package ru.CyneNo.RichMobs;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang {

	RichMobs plugin;
	private FileConfiguration langconfig;
	private File lang;
	public Lang(RichMobs instance) {
		plugin = instance;
	}
	public String get(String string) {
		String look = getLocale().getString(string);
		// A missing key is reported to the console and returns an empty string, so callers never
		// get null.
		if(look == null) {
			Bukkit.getConsoleSender().sendMessage("[RM] Error while getting message: " + string);
			return "";
		}
		return ChatColor.translateAlternateColorCodes('&', look);
	}
	public FileConfiguration getLocale() {
		if (langconfig == null) {
			lang = new File(plugin.getDataFolder(), "messages.yml");
			langconfig = YamlConfiguration.loadConfiguration(lang);
		}
		return langconfig;
	}

}
