/*
 * Rewards players for killing configured MythicMobs mobs, looked up by their internal name rather
 * than their entity type. onSpawn marks mobs from listed spawn reasons with RMNoDrop so that they
 * never pay out. onKill reads that mark from the dying entity. onKill requires a Player killer,
 * then applies the same world, game-mode, arena and region filters as the other kill listeners,
 * rolls the chance, and pays with bound dropped items or a direct credit.
 */
package ru.CyneNo.RichMobs.Listeners;

import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Hooks.Hook;
import ru.CyneNo.RichMobs.Manager.MythicManager;
import ru.CyneNo.RichMobs.Manager.Objects.RichMythicMob;
import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.MUtils;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.CyneNo.RichMobs.Utils.WGUtils;

public class MythicListener implements Listener {

    @EventHandler
    public void onSpawn(final CreatureSpawnEvent e) {
        Entity entity = e.getEntity();
        // Vanilla mobs are left to MobListener; only entities that MUtils recognises continue.
        if (!(MUtils.isMythicMob(entity))) {
            return;
        }
        MythicMob mm = MUtils.getMM(entity);
        // RichMythicMob entries are keyed by the mob's internal name, so two entities of one
        // mythic type share a config.
        if (MythicManager.getRichMythicMob(mm.getInternalName()) == null) {
            return;
        }
        if (!(MythicManager.getRichMythicMob(mm.getInternalName()).isEnabled())) {
            return;
        }
        if (Config.g_reason.contains(e.getSpawnReason().name())) {
            entity.setMetadata("RMNoDrop", new FixedMetadataValue(RichMobs.instance, "yes"));
        }
    }

    @EventHandler
    public void onKill(final MythicMobDeathEvent e) {
        // MythicMobDeathEvent's killer can be any entity, so the null and Player checks must come
        // before the cast.
        if (e.getKiller() == null) {
            return;
        }
        if (!(e.getKiller() instanceof Player)) {
            return;
        }
        Player p = (Player) e.getKiller();
        MythicMob mm = e.getMobType();
        if (MythicManager.getRichMythicMob(mm.getInternalName()) == null) {
            return;
        }
        if (!(MythicManager.getRichMythicMob(mm.getInternalName()).isEnabled())) {
            return;
        }
        // The mark was set in onSpawn on this same entity.
        if (e.getEntity().hasMetadata("RMNoDrop")) {
            return;
        }
        if (Config.g_worlds.contains(e.getEntity().getWorld().getName())) {
            return;
        }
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
        // The region check uses where the mob died, not where the killer stands.
        if (Hook.WORLD_GUARD.isEnabled()) {
            if (WGUtils.isBlackReg(e.getEntity().getLocation())) {
                return;
            }
        }
        final RichMythicMob rm = MythicManager.getRichMythicMob(mm.getInternalName());
        // A roll above getChance() means no reward, so a chance of 10 pays only on rolls of 10 or
        // less.
        if (DUtils.getRandDouble(0, 100) > rm.getChance()) {
            return;
        }
        DUtils.playEffect(e.getEntity().getLocation());

        double mult = 1D;
        // The last matching permission in the map's iteration order wins; with no match mult stays
        // 1.
        for (String perm : Config.mult.keySet()) {
            if (p.hasPermission("rm.multipliers." + perm)) {
                mult = Config.mult.get(perm);
            }
        }

        // This roll is used only for the direct credit; item mode replaces it with a fresh roll
        // for each item.
        double money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
        if (Config.item_use) {
            int amount = DUtils.randInt(rm.getMinItems(), rm.getMaxItems());
            ItemStack item = new ItemStack(Config.item);
            // Each item is bound to the killer's name, so only that player's pickup pays it out.
            for (int i = 0; i < amount; i++) {
                money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
                e.getEntity().getWorld().dropItem(e.getEntity().getLocation(), DUtils.bindMoney(item, money, p.getName()));
            }
            return;
        } else {
            // With g_int the cast cuts the amount, so 12.6 pays 12.
            if (Config.g_int) {
                Money.give(p, (int) money);
            } else {
                Money.give(p, money);
            }
            return;
        }
    }
}
