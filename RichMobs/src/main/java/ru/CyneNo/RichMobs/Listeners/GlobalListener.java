/*
 * Applies two kinds of handling to items that DUtils.isRMItem recognises as money drops. When such
 * an item spawns, its dropped entity shows the item's display name, and glows if item_glow is set.
 * Hoppers are stopped from pulling such items into their inventory.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Utils.DUtils;

public class GlobalListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onItemSpawnEvent(final ItemSpawnEvent event) {
        ItemStack item;
        if (event.getEntity() == null) {
            return;
        }
        item = event.getEntity().getItemStack();
        if(!DUtils.isRMItem(item)){
            return;
        }
        // The floating label copies the display name that bindMoney gave the item.
        event.getEntity().setCustomName(item.getItemMeta().getDisplayName());
        event.getEntity().setCustomNameVisible(true);
        if (Config.item_glow) {
            event.getEntity().setGlowing(true);
        }
    }

    @EventHandler
    public void onHopper(final InventoryPickupItemEvent event) {
        // Only hopper inventories are handled; other inventory types pick up items unchanged.
        if (event.getInventory().getType() != InventoryType.HOPPER) {
            return;
        }
        ItemStack item = event.getItem().getItemStack();
        if (DUtils.isRMItem(item)) {
            event.setCancelled(true);
        }
    }
}
