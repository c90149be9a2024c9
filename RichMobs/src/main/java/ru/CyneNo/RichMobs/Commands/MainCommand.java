/*
 * Executor for the richmobs command: routes the first argument to a registered subcommand and
 * falls back to help.
 */
package ru.CyneNo.RichMobs.Commands;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class MainCommand implements CommandExecutor {

    private Map<String, CommandBase> commands = new HashMap<>();
    private HelpCommand help = new HelpCommand();

    public MainCommand() {
        commands.put("reload", new ReloadCommand());
        commands.put("editor", new EditorCommand());
        commands.put("info", new InfoCommand());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandBase command = help;
        // Lookup is an exact, case-sensitive key match; no arguments or an unregistered word such
        // as 'help' runs the help command with the same args.
        if (args.length > 0 && commands.containsKey(args[0])) {
            command = commands.get(args[0]);
        }
        command.execute(sender, args);
        return true;
    }

}
