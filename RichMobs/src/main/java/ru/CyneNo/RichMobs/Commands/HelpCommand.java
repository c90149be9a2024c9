/*
 * Prints the help lines from the messages file, translating & colour codes.
 */
package ru.CyneNo.RichMobs.Commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

import ru.CyneNo.RichMobs.Config.Lang;

public class HelpCommand extends CommandBase {

    @Override
    public void perform(CommandSender sender, String[] args) {
        // MainCommand passes the full argument array, so '/rm' and '/rm foo' print help while '/rm
        // foo bar' prints nothing.
        if (args.length <= 1) {
            for (String s : Lang.Help.getList()) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
            }
        } else {
            return;
        }
    }

    @Override
    public String getPermission() {
        return "richmobs.user";
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

}
