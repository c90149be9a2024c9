// Stand-in for the Bukkit 1.12 API: a world held in memory, its blocks and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.inventory.ItemStack;

public class World {

    private final String name;
    private final List<Entity> entities = new ArrayList<Entity>();
    private final Map<String, Block> blocks = new HashMap<String, Block>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, so adding to it puts an entity in this world; Bukkit returns a new
     * list.
     */
    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        Block block = blocks.get(key);
        if (block == null) {
            block = new Block(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    /**
     * Drops a copy of the stack; the item stays only if no listener cancels its ItemSpawnEvent.
     */
    public Item dropItem(Location location, ItemStack item) {
        Item drop = new Item(location, new ItemStack(item));
        entities.add(drop);
        ItemSpawnEvent event = new ItemSpawnEvent(drop);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            entities.remove(drop);
        }
        return drop;
    }

    /**
     * Every player in this world's entities gets the particles regardless of distance, unlike
     * Bukkit, which shows them only to nearby players.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
        for (Entity entity : new ArrayList<Entity>(entities)) {
            if (entity instanceof Player) {
                ((Player) entity).spawnParticle(particle, location, count, 0, 0, 0, 0);
            }
        }
    }
}
