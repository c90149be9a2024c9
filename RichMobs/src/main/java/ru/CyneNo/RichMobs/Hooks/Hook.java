/*
 * Holds one enabled flag per optional integration, false until enable() sets it and logs a notice;
 * listeners check isEnabled() before calling that integration's helpers.
 */
package ru.CyneNo.RichMobs.Hooks;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;

public enum Hook {
    
    VAULT,
    MYTHIC_MOBS,
    MOB_ARENA,
    ADVANCED_MOB_ARENA,
    WORLD_GUARD;
    
    private boolean enabled = false;
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void enable() {
        this.enabled = true;
        // The console name is built step by step, so MYTHIC_MOBS becomes "mythic mobs", then
        // "Mythic Mobs", then "MythicMobs".
        Bukkit.getConsoleSender().sendMessage("[§aRichMobs§7] §fSuccessfully hooked with §a" + WordUtils.capitalizeFully(this.name().toLowerCase().replace("_", " ")).replace(" ", ""));
    }
    
}
