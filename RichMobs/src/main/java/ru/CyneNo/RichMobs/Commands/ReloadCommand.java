/*
 * Admin subcommand that reloads the plugin's config files through the main plugin instance.
 */
package ru.CyneNo.RichMobs.Commands;

import org.bukkit.command.CommandSender;

import ru.CyneNo.RichMobs.Config.Lang;
import ru.CyneNo.RichMobs.RichMobs;

public class ReloadCommand extends CommandBase {

    @Override
    public void perform(CommandSender sender, String[] args) {
        RichMobs.instance.rel();
        // Built after rel(), so the confirmation text comes from the freshly loaded messages file.
        sender.sendMessage(Lang.Prefix.toMsg() + Lang.Reload.toMsg());
    }

    @Override
    public String getPermission() {
        return "richmobs.admin";
    }

    @Override
    public boolean playersOnly() {
        return false;
    }

}
