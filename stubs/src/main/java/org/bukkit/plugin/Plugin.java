// Stand-in for the Bukkit 1.12 API: a loaded plug-in.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {

    String getName();

    PluginDescriptionFile getDescription();

    File getDataFolder();

    boolean isEnabled();
}
