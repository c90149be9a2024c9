/*
 * Sends a fixed info banner, written with § colour codes directly instead of through the messages
 * file, to any sender holding richmobs.user.
 */
package ru.CyneNo.RichMobs.Commands;

import org.bukkit.command.CommandSender;

public class InfoCommand extends CommandBase {

    @Override
    public void perform(CommandSender sender, String[] args) {
        sender.sendMessage("§7§m------------------------------------");
        sender.sendMessage("§a> §7Plugin: §aRichMobs");
        sender.sendMessage("§a> §7Author: §aExampleDev §7aka §cSampleNick");
        sender.sendMessage("§a> §7Version: §a3.0");
        sender.sendMessage("§7§lCommands:");
        sender.sendMessage("§2> §7Type §a/rm help §7for a list of all commands.");
        sender.sendMessage("§7§m------------------------------------");
    }

    @Override
    public String getPermission() {
        return "richmobs.user";
    }

    @Override
    public boolean playersOnly() {
        // Console may run it too, since it only sends text.
        return false;
    }

}
