// Stand-in for the Bukkit 1.12 API: a command a plug-in declares in plugin.yml, with its aliases.
package org.bukkit.command;

import java.util.List;

import org.bukkit.plugin.Plugin;

public class Command {

    private final String name;
    private final List<String> aliases;
    private final Plugin plugin;
    private CommandExecutor executor;

    public Command(String name, List<String> aliases, Plugin plugin) {
        this.name = name;
        this.aliases = aliases;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public List<String> getAliases() {
        return aliases;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
