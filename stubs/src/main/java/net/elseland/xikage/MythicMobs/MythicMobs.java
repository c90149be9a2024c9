// Stand-in for the MythicMobs 2 API that the oldest handlers name; it answers from the registry of
// the MythicMobs 4 stand-in.
package net.elseland.xikage.MythicMobs;

import org.bukkit.entity.Entity;

public class MythicMobs {

    public static final MythicMobs plugin = new MythicMobs();

    public MythicMobs getAPI() {
        return this;
    }

    public MythicMobs getMobAPI() {
        return this;
    }

    public boolean isMythicMob(Entity entity) {
        io.lumine.xikage.mythicmobs.MythicMobs mm = io.lumine.xikage.mythicmobs.MythicMobs.inst();
        return mm != null && mm.getAPIHelper().isMythicMob(entity);
    }
}
