// Stand-in for the Bukkit 1.12 API: a mob or a player; the server sets the killer before a death.
package org.bukkit.entity;

import org.bukkit.Location;

public class LivingEntity extends Entity {

    private Player killer;

    public LivingEntity(EntityType type, Location location) {
        super(type, location);
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    /**
     * Placeholder: a fixed 1.62 for every type here; check whether the plug-in needs per-type eye
     * heights.
     */
    public double getEyeHeight() {
        return 1.62;
    }
}
