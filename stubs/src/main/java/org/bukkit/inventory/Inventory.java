// Stand-in for the Bukkit 1.12 API: the slots of a chest menu, a hopper or a player's inventory.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private final InventoryType type;
    private final ItemStack[] contents;
    private final String title;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public InventoryType getType() {
        return type;
    }

    public int getSize() {
        return contents.length;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /**
     * Puts the stack in the first empty slot; false when the inventory is full.
     */
    public boolean addItem(ItemStack item) {
        // Placeholder: Bukkit's addItem also merges stacks and reports leftovers; this stub only
        // fills the first empty slot.
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null) {
                contents[i] = item;
                return true;
            }
        }
        return false;
    }
}
