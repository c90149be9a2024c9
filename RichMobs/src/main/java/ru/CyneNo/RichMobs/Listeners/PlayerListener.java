/*
 * Moves money from a player who is killed to the killer. The death first passes through the PvP
 * and PvE toggles, the excluded worlds, the killer's game mode, the arena and region filters, and
 * a roll against p_rate. The amount is either a rolled value between p_min and p_max or, with
 * p_percent, that rolled share of the victim's balance. The killer gets it as a bound dropped item
 * or as a direct credit. The same amount is then taken from the victim unless the victim has
 * rm.save.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Hooks.Hook;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.CyneNo.RichMobs.Utils.WGUtils;

public class PlayerListener implements Listener {

    @EventHandler
    public void onDeath(final PlayerDeathEvent e) {
        Player p = e.getEntity();
        Player k = p.getKiller();
        if (k == null) {
            return;
        }
        if (!(k instanceof Player)) {
            if (!Config.p_pve) {
                return;
            }
        }
        if (k instanceof Player) {
            if (!Config.p_pvp) {
                return;
            }
        }
        // The world check uses the victim's world, while the game-mode check that follows uses the
        // killer's.
        if (Config.g_worlds.contains(p.getWorld().getName())) {
            return;
        }
        if (Config.g_gm.contains(k.getGameMode().name())) {
            return;
        }
        if (Hook.MOB_ARENA.isEnabled()) {
            if (DUtils.isInArena(k)) {
                return;
            }
        }
        if (Hook.WORLD_GUARD.isEnabled()) {
            if (WGUtils.isBlackReg(p.getLocation())) {
                return;
            }
        }
        // A roll above p_rate means no transfer, so a rate of 30 pays only on rolls of 30 or less.
        if (DUtils.getRandDouble(0, 100) > Config.p_rate) {
            return;
        }
        DUtils.playEffect(p.getLocation());

        double money = DUtils.getRandDoubleNega(Config.p_min, Config.p_max);

        if (Config.p_percent) {
            // Takes the rolled percentage of the victim's balance. For example, a balance of 200
            // and a roll of 10 give 20.
            money = Money.getBalans(p) * DUtils.getRandDoubleNega(Config.p_min, Config.p_max) / 100D;
        }

        if (Config.item_use) {
            ItemStack item = new ItemStack(Config.item);
            // The dropped money belongs to the killer, like in the direct payout branches
            item = DUtils.bindMoney(item, money, k.getName());
            p.getWorld().dropItem(p.getLocation(), item);
        } else if (Config.g_int) {
            Money.give(k, (int) money);
        } else {
            Money.give(k, money);
        }

        // A victim with rm.save keeps their balance, but the killer is still paid. Otherwise the
        // same amount is taken, cut the same way when g_int is set.
        if (!p.hasPermission("rm.save")) {
            if (Config.g_int) {
                Money.take(p, (int) money);
            } else {
                Money.take(p, money);
            }
        }

    }
}
