/*
 * Shared base for subcommands: execute checks the sender type and permission, then calls the
 * subclass's perform.
 */
package ru.CyneNo.RichMobs.Commands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.CyneNo.RichMobs.Config.Lang;

public abstract class CommandBase {

    /**
     * Set by each execute call and read by error, inform and isPlayer, so it describes the latest
     * sender of this shared instance.
     */
    private boolean isPlayer;

    public final void execute(CommandSender sender, String[] args) {
        isPlayer = sender instanceof Player;
        if (playersOnly() && !isPlayer) return;
        // A null permission skips the check; a denied sender gets the prefix followed by the
        // no-permission message.
        if (getPermission() != null && !sender.hasPermission(getPermission())) {
            sender.sendMessage(Lang.Prefix.toMsg() + Lang.NoPerm.toMsg());
            return;
        }
        perform(sender, args);
    }

    void error(CommandSender sender, String msg) {
        String color = isPlayer ? ChatColor.RED.toString() : "";
        sender.sendMessage(color + msg);
    }

    void inform(CommandSender sender, String msg) {
        String color = isPlayer ? ChatColor.GREEN.toString() : "";
        sender.sendMessage(color + msg);
    }

    boolean isPlayer() {
        return isPlayer;
    }

    public abstract void perform(CommandSender sender, String[] args);
    public abstract String getPermission();
    public abstract boolean playersOnly();

}
