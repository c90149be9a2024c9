// Stand-in for the Bukkit 1.12 API: a living entity has died.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityDeathEvent extends Event {

    private final LivingEntity entity;

    /**
     * Placeholder: the drops and dropped experience of Bukkit's event are not imitated here.
     */
    public EntityDeathEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
