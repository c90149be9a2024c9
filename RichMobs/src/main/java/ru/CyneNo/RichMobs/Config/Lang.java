/*
 * Message keys for the plugin, each with a built-in default. setConfig binds the messages file,
 * writes any missing defaults and saves it. After that, toMsg, getList and getCustom read from the
 * file, so they need setConfig to have run first.
 */
package ru.CyneNo.RichMobs.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public enum Lang {	
	
	Prefix("&aRichMobs &7> &f"),
	Help("&8&m----------&8&l[ &aRichMobs &7- &fHelp &8&l]&8&m----------\n" +
	        "&7> &a/rm reload &7- Reload the plugin.\n" +
	        "&7> &a/rm info &7- Some info about the plugin."),
    
    
	Money_Pickup("&aYou picked up &f%s$&a! New balance: &f%d$"),
	Money_Loss("&cYou died and lost &f%s$&c!"),
	
	NoPerm("&cYou don't have permissions to do that!"),
	Reload("&aReloaded."),
	;
	
	private String msg;
	private static MyConfig config;
	
	private Lang(String msg) {
		this.msg = msg;
	}
	
	public String getPath() {
		// Underscores become path separators, e.g. Money_Pickup reads 'Money.Pickup'.
		return name().replace("_", ".");
	}
	
	public String getMsg() {
		return msg;
	}
	
	public String toMsg() {
		// Returns the file's text, not the enum default, with & codes translated.
		return ChatColor.translateAlternateColorCodes('&', config.getConfig().getString(getPath()));
	}
	
	public List<String> getList() {
	    return config.getConfig().getStringList(getPath());
	}
	
	public static String getCustom(String path) {
	    return ChatColor.translateAlternateColorCodes('&', config.getConfig().getString(path));
	}
	
	public static void setConfig(MyConfig config) {
	    Lang.config = config;
	    setup();
	}
	
	// Writes default messages for missing keys; multi-line defaults are stored as lists
	private static void setup() {
		for (Lang lang : Lang.values()) {
			// Existing values are left untouched, so edits made in the file survive a reload.
			if (config.getConfig().getString(lang.getPath()) == null) {
				if (lang.getMsg().contains("\n")) {
				    List<String> list = new ArrayList<String>();
				    for (String line : lang.getMsg().split("\n")) {
				        list.add(line);
				    }
				    config.getConfig().set(lang.getPath(), list);
				    continue;
				}
				config.getConfig().set(lang.getPath(), lang.getMsg());
			}
		}
		// Saves on every call, even when nothing was added.
		config.save();
	}
	
}
