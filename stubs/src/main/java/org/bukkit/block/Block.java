// Stand-in for the Bukkit 1.12 API: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public class Block extends Metadatable {

    private final Location location;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) {
        this.location = new Location(world, x, y, z);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }
}
