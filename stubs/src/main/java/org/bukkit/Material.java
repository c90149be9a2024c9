// Stand-in for the Bukkit 1.12 API: the materials of blocks and items (a part of the list).
package org.bukkit;

public enum Material {
    AIR, STONE, GRASS, DIRT, COBBLESTONE, LOG, LEAVES, SAND, GRAVEL, GLASS, OBSIDIAN, HOPPER,
    COAL_ORE, IRON_ORE, GOLD_ORE, LAPIS_ORE, REDSTONE_ORE, DIAMOND_ORE, EMERALD_ORE, QUARTZ_ORE,
    COAL, IRON_INGOT, GOLD_INGOT, GOLD_NUGGET, DIAMOND, EMERALD, GHAST_TEAR, PAPER, SKULL_ITEM, STAINED_GLASS_PANE;

    public static Material getMaterial(String name) {
        try {
            // A null name throws NullPointerException here, while Bukkit returns null.
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
