// Stand-in for the Bukkit 1.12 API: a metadata value set by a plug-in.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {

    /**
     * Keeps neither argument here, unlike Bukkit, which stores both.
     */
    public FixedMetadataValue(Plugin owningPlugin, Object value) {
    }
}
