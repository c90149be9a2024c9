/*
 * Rewards players who kill configured vanilla mobs, and marks mobs from listed spawn reasons so
 * they never pay. onSpawn sets the RMNoDrop mark, and onKill reads it later on the same entity.
 * onKill filters the death through the same chain of early returns as block breaking: an enabled
 * RichMob, a player killer, and no excluded world, game mode, arena or blacklisted region. It then
 * rolls the chance and pays with dropped bound items or a direct credit. Mythic mobs are left out
 * both times, because MythicListener handles them through their internal names.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Hooks.Hook;
import ru.CyneNo.RichMobs.Manager.MobManager;
import ru.CyneNo.RichMobs.Manager.Objects.RichMob;
import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.MUtils;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.CyneNo.RichMobs.Utils.WGUtils;

public class MobListener implements Listener {

    @EventHandler
    public void onSpawn(final CreatureSpawnEvent e) {
        Entity entity = e.getEntity();
        // Mythic mobs are skipped here so that only MythicListener marks them, keyed by their
        // internal name.
        if (Hook.MYTHIC_MOBS.isEnabled()) {
            if (MUtils.isMythicMob(entity)) {
                return;
            }
        }
        if (MobManager.getRichMob(entity.getType().name()) == null) {
            return;
        }
        if (!(MobManager.getRichMob(entity.getType().name()).isEnabled())) {
            return;
        }
        // Mobs from listed spawn reasons get the RMNoDrop mark, so onKill skips them when they
        // die.
        if (Config.g_reason.contains(e.getSpawnReason().name())) {
            entity.setMetadata("RMNoDrop", new FixedMetadataValue(RichMobs.instance, "yes"));
        }
    }

    @EventHandler
    public void onKill(final EntityDeathEvent e) {
        LivingEntity entity = e.getEntity();
        // Player deaths are handled by PlayerListener instead.
        if (entity instanceof Player) {
            return;
        }
        // Only kills credited to a player pay, so deaths from the environment or from other mobs
        // end here.
        if (entity.getKiller() == null) {
            return;
        }
        if (MobManager.getRichMob(entity.getType().name()) == null) {
            return;
        }
        if (!(MobManager.getRichMob(entity.getType().name()).isEnabled())) {
            return;
        }
        if (entity.hasMetadata("RMNoDrop")) {
            return;
        }
        if (Config.g_worlds.contains(entity.getWorld().getName())) {
            return;
        }
        Player p = entity.getKiller();
        // The game-mode filter checks the killer, not the mob.
        if (Config.g_gm.contains(p.getGameMode().name())) {
            return;
        }
        if (Hook.MOB_ARENA.isEnabled()) {
            if (DUtils.isInArena(p)) {
                return;
            }
        }
        if (Hook.ADVANCED_MOB_ARENA.isEnabled()) {
            if (DUtils.isInArena(p)) {
                return;
            }
        }
        if (Hook.MYTHIC_MOBS.isEnabled()) {
            if (MUtils.isMythicMob(entity)) {
                return;
            }
        }
        if (Hook.WORLD_GUARD.isEnabled()) {
            if (WGUtils.isBlackReg(entity.getLocation())) {
                return;
            }
        }
        final RichMob rm = MobManager.getRichMob(entity.getType().name());
        // A roll above getChance() means no reward, so a chance of 40 pays only on rolls of 40 or
        // less.
        if (DUtils.getRandDouble(0, 100) > rm.getChance()) {
            return;
        }
        DUtils.playEffect(entity.getLocation());

        double mult = 1D;
        // The last matching permission in the map's iteration order sets mult; with no match it
        // stays at 1.
        for (String perm : Config.mult.keySet()) {
            if (p.hasPermission("rm.multipliers." + perm)) {
                mult = Config.mult.get(perm);
            }
        }

        double money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
        if (Config.item_use) {
            int amount = DUtils.randInt(rm.getMinItems(), rm.getMaxItems());
            ItemStack item = new ItemStack(Config.item);
            // Each dropped item gets its own roll times mult and is bound to the killer, so a drop
            // of 3 items can hold 3 different amounts.
            for (int i = 0; i < amount; i++) {
                money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
                entity.getWorld().dropItem(entity.getLocation(), DUtils.bindMoney(item, money, p.getName()));
            }
            return;
        } else {
            // The direct credit uses the single roll from above, cut toward zero with g_int.
            if (Config.g_int) {
                Money.give(p, (int) money);
            } else {
                Money.give(p, money);
            }
            return;
        }
    }
}
