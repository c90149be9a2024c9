/*
 * Player-only admin subcommand that opens the settings GUI.
 */
package ru.CyneNo.RichMobs.Commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.Cyneno.RichMobs.GUI.GUISettings;

/**
 * Opens the settings menu for a player with richmobs.admin.
 */
public class EditorCommand extends CommandBase {

    @Override
    public void perform(CommandSender sender, String[] args) {
        // The cast to Player relies on playersOnly returning true, since execute returns before
        // perform for any other sender.
        GUISettings.mainSetting((Player) sender);
    }

    @Override
    public String getPermission() {
        return "richmobs.admin";
    }

    @Override
    public boolean playersOnly() {
        return true;
    }

}
