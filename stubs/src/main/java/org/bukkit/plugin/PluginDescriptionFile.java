// Stand-in for the Bukkit 1.12 API: what plugin.yml says of a plug-in (name, version, main class,
// commands with their aliases).
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A missing name, version or main stays null here, where Bukkit rejects the plugin.yml, and
 * commands keep only their aliases.
 */
public class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    private final Map<String, List<String>> commands;

    public PluginDescriptionFile(String name, String version, String main, Map<String, List<String>> commands) {
        this.name = name;
        this.version = version;
        this.main = main;
        this.commands = commands;
    }

    public PluginDescriptionFile(YamlConfiguration yml) {
        this(yml.getString("name"), yml.getString("version"), yml.getString("main"),
                new LinkedHashMap<String, List<String>>());
        ConfigurationSection section = yml.getConfigurationSection("commands");
        if (section != null) {
            for (String command : section.getKeys(false)) {
                commands.put(command, section.getStringList(command + ".aliases"));
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Map<String, List<String>> getCommands() {
        return commands;
    }
}
