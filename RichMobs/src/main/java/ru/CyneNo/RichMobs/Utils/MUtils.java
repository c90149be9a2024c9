/*
 * Wraps the MythicMobs API helper: one method tests whether an entity is a mythic mob, the other
 * returns its type. getMM expects an entity that passes isMythicMob.
 */
package ru.CyneNo.RichMobs.Utils;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.entity.Entity;

public class MUtils {
	
	public static boolean isMythicMob(Entity entity) {
		return MythicMobs.inst().getAPIHelper().isMythicMob(entity);
	}
	
	public static MythicMob getMM(Entity entity) {
		return MythicMobs.inst().getAPIHelper().getMythicMobInstance(entity).getType();
	}

}
