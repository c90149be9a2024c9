// Stand-in for the MobArena plug-in: "ma join" and "ma leave", run by a player, fire its join and
// leave events.
package com.garbagemule.MobArena;

import com.garbagemule.MobArena.events.ArenaPlayerJoinEvent;
import com.garbagemule.MobArena.events.ArenaPlayerLeaveEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class MobArena extends JavaPlugin {

    protected Event arenaEvent(boolean join, Player player) {
        return join ? new ArenaPlayerJoinEvent(player) : new ArenaPlayerLeaveEvent(player);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        boolean join = args[0].equals("join");
        Bukkit.getPluginManager().callEvent(arenaEvent(join, (Player) sender));
        sender.sendMessage(join ? "You joined the " + getName() + " arena." : "You left the " + getName() + " arena.");
        return true;
    }
}
