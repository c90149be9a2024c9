// Stand-in for the Bukkit 1.12 API: loads, enables and disables plug-ins, hands events to their
// listeners and runs their commands.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's, this manager enables a plug-in as soon as loadPlugin reads it, and on disable
 * drops only its event handlers, where Bukkit also cancels the plug-in's tasks and unregisters its
 * services.
 */
public class PluginManager {

    private final File pluginsFolder;
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<String, JavaPlugin>();
    private final Map<String, Command> commands = new LinkedHashMap<String, Command>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    public PluginManager(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /**
     * Loads the plug-in that the plugin.yml of this class loader names, and enables it.
     */
    public JavaPlugin loadPlugin(ClassLoader loader, InputStream pluginYml) throws IOException, ReflectiveOperationException {
        YamlConfiguration yml = new YamlConfiguration();
        try (Reader reader = new InputStreamReader(pluginYml, StandardCharsets.UTF_8)) {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[4096];
            for (int n; (n = reader.read(buffer)) > 0;) {
                text.append(buffer, 0, n);
            }
            yml.loadFromString(text.toString());
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        enablePlugin(plugin, description);
        return plugin;
    }

    public void enablePlugin(JavaPlugin plugin, PluginDescriptionFile description) {
        plugin.init(description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        for (Map.Entry<String, List<String>> c : description.getCommands().entrySet()) {
            // A second plug-in with the same command name replaces the first here, whereas Bukkit
            // keeps the first and reaches the second only with its plug-in name as prefix.
            commands.put(c.getKey(), new Command(c.getKey(), c.getValue(), plugin));
        }
        System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + description.getVersion());
        plugin.setEnabled(true);
        try {
            plugin.onEnable();
        } catch (RuntimeException e) {
            System.out.println("Error occurred while enabling " + plugin.getName() + ": " + e);
            e.printStackTrace(System.out);
            disablePlugin(plugin);
        }
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
        ((JavaPlugin) plugin).setEnabled(false);
        ((JavaPlugin) plugin).onDisable();
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (h.plugin == plugin) {
                handlers.remove(h);
            }
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /**
     * Hands the event to each handler whose parameter type it is, in the order they were
     * registered; a handler with ignoreCancelled skips a cancelled event.
     */
    public void callEvent(Event event) {
        // Handlers run in registration order only; the priority on the annotation, which Bukkit
        // sorts by, is not read.
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (!h.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (h.method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
                    && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                System.out.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public Command getCommand(String label) {
        for (Command command : commands.values()) {
            if (command.getName().equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
                return command;
            }
        }
        return null;
    }

    /**
     * Runs a command line for the sender; false when no plug-in has the command.
     */
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split("\\s+");
        Command command = getCommand(words[0]);
        if (command == null) {
            return false;
        }
        Plugin plugin = command.getPlugin();
        if (!plugin.isEnabled()) {
            sender.sendMessage("Cannot execute command '" + words[0] + "' in plugin " + plugin.getName() + " v"
                    + plugin.getDescription().getVersion() + " - plugin is disabled.");
            return true;
        }
        CommandExecutor executor = command.getExecutor() != null ? command.getExecutor() : (CommandExecutor) plugin;
        try {
            // The executor's result is ignored here, where Bukkit sends the command's usage
            // message when it returns false.
            executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            e.printStackTrace(System.out);
        }
        return true;
    }
}
