/*
 * Rewards players for breaking configured block types and marks blocks that players place so that
 * breaking them later pays nothing. onBreak runs a chain of early-return filters: the block must
 * have an enabled RichBlock, carry no RMNoDrop mark, and sit outside excluded worlds, game modes,
 * arenas and blacklisted regions. Only then does it roll the drop chance. It pays either by
 * dropping bound money items at the block or by crediting the player directly, depending on
 * Config.item_use. onPlace sets the RMNoDrop mark that onBreak checks.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Hooks.Hook;
import ru.CyneNo.RichMobs.Manager.BlockManager;
import ru.CyneNo.RichMobs.Manager.Objects.RichBlock;
import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.CyneNo.RichMobs.Utils.WGUtils;

public class BlockListener implements Listener {

    @EventHandler
    public void onBreak(final BlockBreakEvent e) {
        Player p = e.getPlayer();

        String type = e.getBlock().getType().name();

        // A missing entry is checked before isEnabled(), since calling isEnabled() on a null
        // lookup would throw.
        if (BlockManager.getRichBlock(type) == null) {
            return;
        }
        if (!(BlockManager.getRichBlock(type).isEnabled())) {
            return;
        }
        if (e.getBlock().hasMetadata("RMNoDrop")) {
            return;
        }
        // The world and game-mode lists in Config hold names, so they are compared with getName()
        // and the enum name().
        if (Config.g_worlds.contains(p.getWorld().getName())) {
            return;
        }
        if (Config.g_gm.contains(p.getGameMode().name())) {
            return;
        }
        // Both arena hooks use the same DUtils.isInArena check, and each runs only if its own hook
        // is enabled.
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
        if (Hook.WORLD_GUARD.isEnabled()) {
            if (WGUtils.isBlackReg(p.getLocation())) {
                return;
            }
        }
        final RichBlock rm = BlockManager.getRichBlock(type);
        // A roll above getChance() means no reward, so a chance of 25 pays only on rolls of 25 or
        // less.
        if (DUtils.getRandDouble(0, 100) > rm.getChance()) {
            return;
        }
        DUtils.playEffect(e.getBlock().getLocation());

        double mult = 1D;
        // Every matching permission overwrites mult, so the last match in the map's iteration
        // order wins, not the largest. A player with no match keeps 1.
        for (String perm : Config.mult.keySet()) {
            if (p.hasPermission("rm.multipliers." + perm)) {
                mult = Config.mult.get(perm);
            }
        }
        // In item mode this value is replaced, because each dropped item rolls its own amount.
        double money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
        if (Config.item_use) {
            int amount = DUtils.randInt(rm.getMinItems(), rm.getMaxItems());
            ItemStack item = new ItemStack(Config.item);
            // Each item is bound to the breaker's name, so the pickup listeners pay only that
            // player.
            for (int i = 0; i < amount; i++) {
                money = DUtils.getRandDoubleNega(rm.getMinMoney(), rm.getMaxMoney()) * mult;
                e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), DUtils.bindMoney(item, money, p.getName()));
            }
            return;
        } else {
            // With g_int the amount is cut toward zero by the cast, so 7.9 pays 7.
            if (Config.g_int) {
                Money.give(p, (int) money);
            } else {
                Money.give(p, money);
            }
            return;
        }
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        String type = e.getBlock().getType().name();
        if (BlockManager.getRichBlock(type) == null) {
            return;
        }
        // Player-placed blocks are marked so breaking them gives no reward
        if (BlockManager.getRichBlock(type).isEnabled()) {
            e.getBlock().setMetadata("RMNoDrop", new FixedMetadataValue(RichMobs.instance, "yes"));
        } else {
            return;
        }
    }
}
