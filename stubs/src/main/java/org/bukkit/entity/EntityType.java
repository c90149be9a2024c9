// Stand-in for the Bukkit 1.12 API: entity types; isAlive tells the living ones.
package org.bukkit.entity;

/**
 * Only some of Bukkit's entity types are listed, so valueOf on others, such as BOAT, throws here.
 */
public enum EntityType {
    DROPPED_ITEM(false), EXPERIENCE_ORB(false), ARROW(false), ARMOR_STAND(true),
    ELDER_GUARDIAN(true), WITHER_SKELETON(true), STRAY(true), HUSK(true), ZOMBIE_VILLAGER(true), SKELETON_HORSE(true),
    ZOMBIE_HORSE(true), DONKEY(true), MULE(true), EVOKER(true), VEX(true), VINDICATOR(true), ILLUSIONER(true),
    CREEPER(true), SKELETON(true), SPIDER(true), GIANT(true), ZOMBIE(true), SLIME(true), GHAST(true), PIG_ZOMBIE(true),
    ENDERMAN(true), CAVE_SPIDER(true), SILVERFISH(true), BLAZE(true), MAGMA_CUBE(true), ENDER_DRAGON(true),
    WITHER(true), BAT(true), WITCH(true), ENDERMITE(true), GUARDIAN(true), SHULKER(true), PIG(true), SHEEP(true),
    COW(true), CHICKEN(true), SQUID(true), WOLF(true), MUSHROOM_COW(true), SNOWMAN(true), OCELOT(true),
    IRON_GOLEM(true), HORSE(true), RABBIT(true), POLAR_BEAR(true), LLAMA(true), PARROT(true), VILLAGER(true),
    PLAYER(true);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
