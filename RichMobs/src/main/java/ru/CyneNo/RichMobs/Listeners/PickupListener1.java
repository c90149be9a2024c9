/*
 * Turns a player's pickup of a money item into a balance credit, using PlayerPickupItemEvent. A
 * player who isn't the bound owner is blocked and the item stays on the ground.
 */
package ru.CyneNo.RichMobs.Listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.Money;

public class PickupListener1 implements Listener {
    @EventHandler
    public void onMoneyPickup(final PlayerPickupItemEvent event) {
        if (!(DUtils.isRMItem(event.getItem().getItemStack()))) {
            return;
        }
        final ItemStack item = event.getItem().getItemStack();
        final Player p = event.getPlayer();
        // Cancelling leaves the item in the world, so its owner can still collect it.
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
        // The pickup is cancelled and the entity removed, so the item never reaches an inventory
        // and can't be picked up and paid a second time.
        event.setCancelled(true);
        event.getItem().remove();
    }
}
