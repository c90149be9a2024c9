// Stand-in for the MythicMobs 4 API: which entities are mythic mobs, and of which type.
package io.lumine.xikage.mythicmobs.api.bukkit;

import java.util.HashMap;
import java.util.Map;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;

import org.bukkit.entity.Entity;

public class BukkitAPIHelper {

    private final Map<Entity, ActiveMob> active = new HashMap<Entity, ActiveMob>();

    public void register(Entity entity, ActiveMob mob) {
        active.put(entity, mob);
    }

    public boolean isMythicMob(Entity entity) {
        return active.containsKey(entity);
    }

    public ActiveMob getMythicMobInstance(Entity entity) {
        return active.get(entity);
    }
}
