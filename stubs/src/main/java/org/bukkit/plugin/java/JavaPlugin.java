// Stand-in for the Bukkit 1.12 API: the base class of a plug-in; the plug-in manager sets its
// description and data folder before onEnable.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * getConfig reads only the config.yml in the data folder, without the defaults from the jar's own
 * config.yml that Bukkit adds.
 */
public abstract class JavaPlugin implements Plugin, CommandExecutor {

    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;

    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    public Command getCommand(String name) {
        Command command = Bukkit.getPluginManager().getCommand(name);
        return command != null && command.getPlugin() == this ? command : null;
    }

    /**
     * A file packed in the plug-in's jar, or null.
     */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }
}
