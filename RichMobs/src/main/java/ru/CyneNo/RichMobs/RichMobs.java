/*
 * Plugin entry point: onEnable checks for Vault, loads the five YAML files, binds them to Lang and
 * Config, runs the money and manager setups, then registers hooks and listeners according to the
 * loaded settings. The static instance lets other classes such as ReloadCommand reach the plugin
 * and is cleared on disable. rel repeats the loading and setup steps for a reload. The CraftBukkit
 * version picks the NMS adapter, and the server version string picks the pickup listener.
 */
package ru.CyneNo.RichMobs;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import ru.CyneNo.RichMobs.Commands.MainCommand;
import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Config.Lang;
import ru.CyneNo.RichMobs.Config.MyConfig;
import ru.CyneNo.RichMobs.Hooks.Hook;
import ru.CyneNo.RichMobs.Listeners.Arenas.AMAListener;
import ru.CyneNo.RichMobs.Listeners.Arenas.MAListener;
import ru.CyneNo.RichMobs.Listeners.BlockListener;
import ru.CyneNo.RichMobs.Listeners.GlobalListener;
import ru.CyneNo.RichMobs.Listeners.MobListener;
import ru.CyneNo.RichMobs.Listeners.MythicListener;
import ru.CyneNo.RichMobs.Listeners.PickupListener1;
import ru.CyneNo.RichMobs.Listeners.PickupListener2;
import ru.CyneNo.RichMobs.Listeners.PlayerListener;
import ru.CyneNo.RichMobs.Manager.BlockManager;
import ru.CyneNo.RichMobs.Manager.MobManager;
import ru.CyneNo.RichMobs.Manager.MythicManager;
import ru.CyneNo.RichMobs.NMS.CB_1_10_1;
import ru.CyneNo.RichMobs.NMS.CB_1_11_1;
import ru.CyneNo.RichMobs.NMS.CB_1_12_1;
import ru.CyneNo.RichMobs.NMS.CB_1_9_1;
import ru.CyneNo.RichMobs.NMS.CB_1_9_2;
import ru.CyneNo.RichMobs.NMS.NMS;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.Cyneno.RichMobs.GUI.GUISettings;

public class RichMobs extends JavaPlugin {

	/**
	 * Set first in onEnable and set to null in onDisable, so code reaching the plugin through it
	 * reads null after disable.
	 */
	public static RichMobs instance;

	public MyConfig configLang;
	public MyConfig configMain;
	public MyConfig configMobs;
	public MyConfig configMythicMobs;
	public MyConfig configBlocks;

	/**
	 * Version-specific adapter chosen by setNMS; null when the server version is not one of those
	 * listed there.
	 */
	NMS nms;

	// Read by the classes of the older versions.
	public static Set<Player> ma = new HashSet<Player>();
	public static Set<Player> ama = new HashSet<Player>();
	public Economy econ;
	public ru.CyneNo.RichMobs.Lang locale;
	public File plFile;
	public File mobsFile;
	public File mmobsFile;
	public FileConfiguration mobs;
	public FileConfiguration mmobs;
	// "minMoney:maxMoney-minItems:maxItems" by mob type, filled by MobManager and MythicManager.
	public HashMap<String, String> mob_m = new HashMap<String, String>();
	public HashMap<String, String> myth_m = new HashMap<String, String>();
	public HashMap<String, String> play_m;
	public ItemStack mobitem;
	public ItemStack mythitem;
	public ItemStack pitem;
	public HashMap<String, List<String>> dialogs;

	@Override
	public void onEnable() {
		instance = this;
		PluginManager pm = Bukkit.getPluginManager();
		// Without Vault the plugin disables itself and returns before any command, config or
		// listener is set up.
		if (pm.getPlugin("Vault") == null) {
			Bukkit.getConsoleSender().sendMessage("§7[§cRichMobs§7] §fCan not running without §cVault§f plugin, disabling...");
			pm.disablePlugin(this);
			return;
		} else {
			Hook.VAULT.enable();
		}
		getCommand("richmobs").setExecutor(new MainCommand());
		
		configLang = new MyConfig(this, "", "messages.yml");
        configMain = new MyConfig(this, "", "config.yml");
        configMobs = new MyConfig(this, "", "mobs.yml");
        configMythicMobs = new MyConfig(this, "", "mythicmobs.yml");
        configBlocks = new MyConfig(this, "", "blocks.yml");
        mobs = configMobs.getConfig();
        mmobs = configMythicMobs.getConfig();
        locale = new ru.CyneNo.RichMobs.Lang(this);
        plFile = new File(getDataFolder(), "players.yml");
        mobsFile = new File(getDataFolder(), "mobs.yml");
        mmobsFile = new File(getDataFolder(), "mythicmobs.yml");
        
        // The boolean result is not used; on an unlisted server version nms stays null and getNMS
        // returns null.
        setNMS();
        
        // Config must load before the checks below, which read Config.hook_mm, hook_ma, hook_ama
        // and p_drop.
        Lang.setConfig(configLang);
        Config.setConfig(configMain);
        
		Money.setup();
		// Takes the economy that Money.setup has just resolved.
		econ = Money.economy;
		MobManager.setup();
		MythicManager.setup();
		BlockManager.setup();

		// Each third-party hook is enabled only when that plugin is installed and its flag in
		// config.yml is true; WorldGuard only needs to be installed.
		if (pm.getPlugin("MythicMobs") != null && Config.hook_mm) {
			Hook.MYTHIC_MOBS.enable();
			pm.registerEvents(new MythicListener(), this);
		}
		if (pm.getPlugin("MobArena") != null && Config.hook_ma) {
			Hook.MOB_ARENA.enable();
			pm.registerEvents(new MAListener(), this);
		}
		if (pm.getPlugin("AdvancedMobArena") != null && Config.hook_ama) {
			Hook.ADVANCED_MOB_ARENA.enable();
			pm.registerEvents(new AMAListener(), this);
		}
		if (pm.getPlugin("WorldGuard") != null) {
			Hook.WORLD_GUARD.enable();
		}
		// Checked only here, so rel does not add or remove this listener.
		if (Config.p_drop) pm.registerEvents(new PlayerListener(), this);
		pm.registerEvents(new BlockListener(), this);
		pm.registerEvents(new GlobalListener(), this);
		pm.registerEvents(new MobListener(), this);
		pm.registerEvents(new GUISettings(this), this);
		// Versions containing "1.12" get PickupListener2; every other version gets
		// PickupListener1.
		if (Bukkit.getVersion().contains("1.12")) pm.registerEvents(new PickupListener2(), this);
		else pm.registerEvents(new PickupListener1(), this);
	}

	@Override
	public void onDisable() {
		// Clears the static reference set in onEnable.
		instance = null;
	}

	/**
	 * Reloads the config files and re-runs setup, but listeners and hooks registered in onEnable
	 * stay as they were.
	 */
	public void rel() {
		// Replaces each MyConfig field with a new instance and re-reads mobs and mmobs from them.
		configLang = new MyConfig(this, "", "messages.yml");
        configMain = new MyConfig(this, "", "config.yml");
        configMobs = new MyConfig(this, "", "mobs.yml");
        configMythicMobs = new MyConfig(this, "", "mythicmobs.yml");
        configBlocks = new MyConfig(this, "", "blocks.yml");
        mobs = configMobs.getConfig();
        mmobs = configMythicMobs.getConfig();
        locale = new ru.CyneNo.RichMobs.Lang(this);
        
        Lang.setConfig(configLang);
        Config.setConfig(configMain);
        
		Money.setup();
		MobManager.setup();
		MythicManager.setup();
		BlockManager.setup();
	}
	
	// Picks the NMS implementation from the CraftBukkit package version (e.g. v1_12_R1)
	private boolean setNMS() {
	    // E.g. package org.bukkit.craftbukkit.v1_12_R1 becomes org,bukkit,craftbukkit,v1_12_R1 and
	    // index 3 is v1_12_R1; dots are swapped for commas because split takes a regex, where a
	    // bare dot matches any character.
	    String version = Bukkit.getServer().getClass().getPackage().getName()
	            .replace(".", ",").split(",")[3];
	    if (version.equals("v1_9_R1")) nms = new CB_1_9_1();
	    else if (version.equals("v1_9_R2")) nms = new CB_1_9_2();
	    else if (version.equals("v1_10_R1")) nms = new CB_1_10_1();
	    else if (version.equals("v1_11_R1")) nms = new CB_1_11_1();
	    else if (version.equals("v1_12_R1")) nms = new CB_1_12_1();
	    // True only when one of the five listed versions matched.
	    if (nms != null) return true;
	    return false;
	}
	
	public NMS getNMS() {
	    return nms;
	}
	
	public ru.CyneNo.RichMobs.Lang getLocale() {
	    return locale;
	}

}
