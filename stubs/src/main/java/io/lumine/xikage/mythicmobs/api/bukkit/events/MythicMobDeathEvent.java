// Stand-in for the MythicMobs 4 API: a mythic mob was killed.
package io.lumine.xikage.mythicmobs.api.bukkit.events;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class MythicMobDeathEvent extends Event {

    private final ActiveMob mob;
    private final LivingEntity killer;

    public MythicMobDeathEvent(ActiveMob mob, LivingEntity killer) {
        this.mob = mob;
        this.killer = killer;
    }

    public ActiveMob getMob() {
        return mob;
    }

    public MythicMob getMobType() {
        return mob.getType();
    }

    public LivingEntity getEntity() {
        return mob.getLivingEntity();
    }

    public LivingEntity getKiller() {
        return killer;
    }
}
