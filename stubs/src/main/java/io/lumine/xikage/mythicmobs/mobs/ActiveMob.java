// Stand-in for the MythicMobs 4 API: one spawned mythic mob.
package io.lumine.xikage.mythicmobs.mobs;

import org.bukkit.entity.LivingEntity;

public class ActiveMob {

    private final LivingEntity entity;
    private final MythicMob type;

    public ActiveMob(LivingEntity entity, MythicMob type) {
        this.entity = entity;
        this.type = type;
    }

    public MythicMob getType() {
        return type;
    }

    public LivingEntity getLivingEntity() {
        return entity;
    }
}
