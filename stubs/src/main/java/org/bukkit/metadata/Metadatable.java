// Stand-in for the Bukkit 1.12 API: what entities and blocks share, the metadata plug-ins set on them.
package org.bukkit.metadata;

import java.util.HashMap;
import java.util.Map;

public class Metadatable {

    private final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();

    /**
     * One value a key here; Bukkit keeps one per plug-in.
     */
    public void setMetadata(String key, FixedMetadataValue value) {
        metadata.put(key, value);
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }
}
