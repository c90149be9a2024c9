// Stand-in for the Bukkit 1.12 API: a player clicks a slot of the inventory open in front of him.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends CancellableEvent {

    private final Player who;
    private final Inventory inventory;
    private final int slot;
    private final ClickType click;

    public InventoryClickEvent(Player who, Inventory inventory, int slot, ClickType click) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
        this.click = click;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * The slot indexes only the open inventory, and there are no getSlot, getRawSlot or getClick
     * getters as in Bukkit.
     */
    public ItemStack getCurrentItem() {
        return inventory.getItem(slot);
    }

    public boolean isShiftClick() {
        return click.isShiftClick();
    }

    public boolean isLeftClick() {
        return click.isLeftClick();
    }

    public boolean isRightClick() {
        return click.isRightClick();
    }
}
