/*
 * Turns a pickup of a money item into a balance credit, using EntityPickupItemEvent. Any entity
 * that isn't a player is blocked. A player who isn't the bound owner is also blocked, and the item
 * stays where it is.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.Money;

public class PickupListener2 implements Listener {

    @EventHandler
    public void onMoneyPickup(final EntityPickupItemEvent event) {
        if (!(DUtils.isRMItem(event.getItem().getItemStack()))) {
            return;
        }
        // Mobs that can pick up items are refused, so money items stay for players.
        if(!(event.getEntity() instanceof Player)){
            event.setCancelled(true);
            return;
        }
        final ItemStack item = event.getItem().getItemStack();
        final Player p = (Player) event.getEntity();
        // Cancelling leaves the item on the ground for its bound owner.
        if(!DUtils.isOwner(item, p)){
            event.setCancelled(true);
            return;
        }
        double m = DUtils.getItemMoney(item);
        if (Config.g_int) {
            Money.give(p, (int) m);
        } else {
            Money.give(p, m);
        }
        DUtils.playSound(p);
        // Cancelling the pickup and removing the entity credits the item only once and keeps it
        // out of the inventory.
        event.setCancelled(true);
        event.getItem().remove();
    }
}
