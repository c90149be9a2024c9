/*
 * Builds and opens a 27-slot settings menu for one player: every slot is first filled with the
 * same pane item, then two named player-head items, "Mob Settings" and "Mythic Mobs Settings", are
 * placed in slots 11 and 15.
 */
package ru.CyneNo.RichMobs.GUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import ru.CyneNo.RichMobs.RichMobs;

public class GUISettings implements Listener {
	static RichMobs plugin = RichMobs.instance;
	public static void mainSetting(Player p) {
		Inventory inv = Bukkit.createInventory(null, 27, ChatColor.BOLD + "RichMobs: Settings");
		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);
		// The filler loop runs first so that the later setItem calls at 11 and 15 replace it,
		// leaving all other slots filled.
		for(int i=0; i<27; i++) {
			inv.setItem(i, filler);
		}
		ItemStack mobs = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta smeta = (SkullMeta)mobs.getItemMeta();
		smeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Mob Settings");
		smeta.setOwner("MHF_Sheep");
		mobs.setItemMeta(smeta);
		inv.setItem(11, mobs);
		// The variable is reassigned to a new stack so the second head gets its own meta with a
		// different name and owner.
		mobs = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		smeta = (SkullMeta)mobs.getItemMeta();
		smeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Mythic Mobs Settings");
		smeta.setOwner("MHF_Wither");
		mobs.setItemMeta(smeta);
		inv.setItem(15, mobs);
		p.openInventory(inv);
	}
}
