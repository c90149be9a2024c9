// Stand-in for the MythicMobs 4 plug-in: "mm spawn NAME TYPE [X Y Z]" spawns a mythic mob of that
// internal name on an entity type, and a player's kill of one fires MythicMobDeathEvent.
package io.lumine.xikage.mythicmobs;

import io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;
import io.lumine.xikage.mythicmobs.mobs.ActiveMob;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MythicMobs extends JavaPlugin implements Listener {

    private static MythicMobs instance;

    private final BukkitAPIHelper apiHelper = new BukkitAPIHelper();

    public static MythicMobs inst() {
        return instance;
    }

    public BukkitAPIHelper getAPIHelper() {
        return apiHelper;
    }

    @Override
    public void onEnable() {
        instance = this;
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        World world = Bukkit.getWorld("world");
        Location at = args.length > 5 ? new Location(world, Double.parseDouble(args[3]), Double.parseDouble(args[4]),
                Double.parseDouble(args[5])) : new Location(world, 0, 64, 0);
        LivingEntity entity = new LivingEntity(EntityType.valueOf(args[2].toUpperCase()), at);
        apiHelper.register(entity, new ActiveMob(entity, new MythicMob(args[1])));
        world.getEntities().add(entity);
        // Cancelling this event still leaves the mob registered and in the world here, unlike
        // Bukkit, where a cancelled spawn never enters the world.
        CreatureSpawnEvent event = new CreatureSpawnEvent(entity, SpawnReason.CUSTOM);
        Bukkit.getPluginManager().callEvent(event);
        sender.sendMessage("Spawned mythic mob " + args[1] + " #" + entity.getEntityId());
        return true;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        if (apiHelper.isMythicMob(e.getEntity()) && e.getEntity().getKiller() != null) {
            Bukkit.getPluginManager().callEvent(new MythicMobDeathEvent(apiHelper.getMythicMobInstance(e.getEntity()), e.getEntity().getKiller()));
        }
    }
}
