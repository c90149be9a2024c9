package ru.CyneNo.RichMobs.Commands;

import org.bukkit.command.CommandSender;

/**
 * perform is empty, so this only checks that the sender is a player with richmobs.admin.
 */
public class EditorCommand extends CommandBase {

    @Override
    public void perform(CommandSender sender, String[] args) {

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
