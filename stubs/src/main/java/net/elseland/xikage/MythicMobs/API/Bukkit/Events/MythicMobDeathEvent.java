// Stand-in for the MythicMobs 2 API: the death event the oldest handlers name.
package net.elseland.xikage.MythicMobs.API.Bukkit.Events;

import io.lumine.xikage.mythicmobs.mobs.ActiveMob;

import org.bukkit.entity.LivingEntity;

public class MythicMobDeathEvent extends io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent {

    public MythicMobDeathEvent(ActiveMob mob, LivingEntity killer) {
        super(mob, killer);
    }
}
