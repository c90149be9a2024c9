/*
 * Builds a chain of chest menus for viewing and tuning each mob's money and item ranges, and
 * handles clicks in them. mainSetting opens the top menu. Its handler opens a list of heads drawn
 * from plugin.mob_m or plugin.myth_m, and clicking a head opens a five-button editor for that key.
 * Once registered, all five handlers receive every inventory click, and each acts only when the
 * open menu's title matches its own. Each editor click rewrites the map entry as
 * "minMoney:maxMoney-minItems:maxItems" and redraws the editor; only the emerald button writes the
 * four values to YAML and reloads that config.
 */
package ru.Cyneno.RichMobs.GUI;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.CyneNo.RichMobs.RichMobs;
import ru.Cyneno.RichMobs.Utils.Messages;

/**
 * Holds no per-player state: which menu is open and which mob is being edited are read back from
 * the inventory title on each click, and the numbers live in the plugin's maps.
 */
public class GUISettings implements Listener {

	/**
	 * Supplies the mob_m and myth_m maps that the lists and editors read and update, and the mobs
	 * and mmobs configs that the save buttons write.
	 */
	RichMobs plugin;

	public GUISettings(RichMobs instance) {
		this.plugin = instance;
	}

	/**
	 * Builds the 27-slot top menu; each handler below identifies a menu only by its title, so
	 * every title string here must match the one in its click handler exactly.
	 */
	public static void mainSetting(Player p) {
		// Static, unlike the other builders, since it reads no plugin state and can be opened
		// without an instance of this listener.
		Inventory inv = Bukkit.createInventory(null, 27, "§lRichMobs: Settings");
		// Every slot gets the pane first, so the two heads placed afterwards at 11 and 15 replace
		// it and all other slots stay as filler.
		ItemStack filler = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
		for (int i = 0; i < 27; i++) {
			inv.setItem(i, filler);
		}

		// Damage value 3 selects the player head, the skull kind whose texture follows setOwner.
		ItemStack mobs = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta smeta = (SkullMeta) mobs.getItemMeta();
		smeta.setDisplayName("§a§lMob Settings");
		// Head textures come from the owner name; the display name, not the owner, is what
		// onMainSettingClick matches on.
		smeta.setOwner("MHF_Sheep");
		mobs.setItemMeta(smeta);
		inv.setItem(11, mobs);

		mobs = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		smeta = (SkullMeta) mobs.getItemMeta();
		smeta.setDisplayName("§c§lMythic Mobs Settings");
		smeta.setOwner("MHF_Wither");
		mobs.setItemMeta(smeta);
		inv.setItem(15, mobs);

		p.openInventory(inv);
	}

	/**
	 * Puts one head per mob_m key into slots 0 to 53 in the map's iteration order; keys past the
	 * 54th are not shown, and an empty map opens an empty chest. Every value must contain a '-'
	 * with a ':' on each side, or the split and parse throw before the menu opens.
	 */
	public void mobSetting(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, "§lRichMobs: Mob Settings");
		int i = 0;
		for (String s : this.plugin.mob_m.keySet()) {
			if (i > 53) break;
			// Values are stored as "minMoney:maxMoney-minItems:maxItems"
			String[] first = this.plugin.mob_m.get(s).split("-");
			// For "1.5:3.0-1:4", first is ["1.5:3.0", "1:4"], so the item pair is read first
			// (min_i 1, max_i 4) and the money pair after (min_m 1.5, max_m 3.0).
			String[] second = first[1].split(":");
			int max_i = Integer.parseInt(second[1]);
			int min_i = Integer.parseInt(second[0]);
			first = this.plugin.mob_m.get(s).split("-");
			second = first[0].split(":");
			double max_m = Double.parseDouble(second[1]);
			double min_m = Double.parseDouble(second[0]);
			ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta meta = (SkullMeta) head.getItemMeta();
			// A key such as CAVE_SPIDER becomes "Cave Spider", giving head owner MHF_CaveSpider.
			// setMob turns spaces back into underscores and upper-cases, so the name maps back to
			// the upper-case form of the key.
			String name = StringUtils.capitaliseAllWords(s.replaceAll("_", " ").toLowerCase());
			meta.setOwner("MHF_" + name.replaceAll(" ", ""));
			// The "§e§l" prefix is what onMobSettingClick looks for and what setMob strips, so it must
			// not change on one side only.
			meta.setDisplayName("§e§l" + name);
			List<String> lore = new ArrayList<>();
			// Lore is text only; no handler reads it back, so its wording can change without
			// affecting clicks.
			lore.add("§7Min Money: §2" + min_m);
			lore.add("§7Max Money: §a" + max_m);
			lore.add("§8§m---------------");
			lore.add("§7Min Items: §6" + min_i);
			lore.add("§7Max Items: §e" + max_i);
			lore.add("");
			lore.add("§a§l> §aClick to change");
			meta.setLore(lore);

			head.setItemMeta(meta);
			inv.setItem(i, head);
			i++;
		}
		p.openInventory(inv);
	}

	/**
	 * Same as mobSetting but reads plugin.myth_m. The key is shown unchanged, and "§c§l" is the
	 * marker that onMythmobSettingClick and setMythMob rely on.
	 */
	public void mythmobSetting(Player p) {
		Inventory inv = Bukkit.createInventory(null, 54, "§lRichMobs: MythicMob Settings");
		int i = 0;
		for (String s : this.plugin.myth_m.keySet()) {
			if (i > 53) break;
			String[] first = this.plugin.myth_m.get(s).split("-");
			String[] second = first[1].split(":");
			int max_i = Integer.parseInt(second[1]);
			int min_i = Integer.parseInt(second[0]);
			first = this.plugin.myth_m.get(s).split("-");
			second = first[0].split(":");
			double max_m = Double.parseDouble(second[1]);
			double min_m = Double.parseDouble(second[0]);
			ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
			SkullMeta meta = (SkullMeta) head.getItemMeta();
			// Unlike mobSetting, the key is not reformatted, so case and spaces survive and
			// setMythMob gets the key back by stripping the prefix alone. The head owner is the
			// key with spaces removed and no MHF_ prefix.
			String name = s;
			meta.setOwner(name.replaceAll(" ", ""));
			meta.setDisplayName("§c§l" + name);
			List<String> lore = new ArrayList<>();
			lore.add("§7Min Money: §2" + min_m);
			lore.add("§7Max Money: §a" + max_m);
			lore.add("§8§m---------------");
			lore.add("§7Min Items: §6" + min_i);
			lore.add("§7Max Items: §e" + max_i);
			lore.add("");
			lore.add("§a§l> §aClick to change");
			meta.setLore(lore);
			head.setItemMeta(meta);
			inv.setItem(i, head);
			i++;
		}
		p.openInventory(inv);
	}

	/**
	 * Accepts either a list head's display name or a bare key: "§e§lCave Spider" normalises to
	 * "CAVE_SPIDER", and "CAVE_SPIDER" passes through unchanged. This lets the editor handler
	 * redraw with the key it read from the title. The result must be a key present in mob_m, as
	 * its value is parsed at once.
	 */
	public void setMob(String mob, Player p) {
		mob = mob.replaceAll(" ", "_").replace("§e§l", "").toUpperCase();
		// The key is embedded in the title, and onMobEditorClick reads it back by stripping
		// "§lRichMobs: Type ". The title is therefore the only place the edited mob is kept between clicks.
		Inventory inv = Bukkit.createInventory(null, 27, "§lRichMobs: Type " + mob);
		String[] first = this.plugin.mob_m.get(mob).split("-");
		String[] second = first[1].split(":");
		int max_i = Integer.parseInt(second[1]);
		int min_i = Integer.parseInt(second[0]);
		first = this.plugin.mob_m.get(mob).split("-");
		second = first[0].split(":");
		double max_m = Double.parseDouble(second[1]);
		double min_m = Double.parseDouble(second[0]);

		// Layout is fixed: minimum and maximum money at slots 3 and 5, minimum and maximum items
		// at 12 and 14, save at 22. The editor handler tells the buttons apart by material alone,
		// so each material must appear only once in this menu.
		ItemStack money1 = new ItemStack(Material.GHAST_TEAR);
		ItemMeta meta = money1.getItemMeta();
		List<String> lore = new ArrayList<>();
		lore.add("§a§l> Left-Click: +0.1");
		lore.add("§2§l> Right-Click: -0.1");
		lore.add("§8§m---------------");
		lore.add("§e§l> Shift-Left-Click: +5");
		lore.add("§6§l> Sihft-Right-Click: -5");
		meta.setDisplayName("§e§lMinMoney: " + min_m);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(3, money1);
		money1 = new ItemStack(Material.GOLD_NUGGET);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMaxMoney: " + max_m);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(5, money1);

		// The list is emptied and refilled with the 1 and 10 steps that the handler applies to the
		// two ingot buttons.
		lore.clear();
		lore.add("§a§l> Left-Click: +1");
		lore.add("§2§l> Right-Click: -1");
		lore.add("§8§m---------------");
		lore.add("§e§l> Shift-Left-Click: +10");
		lore.add("§6§l> Sihft-Right-Click: -10");
		money1 = new ItemStack(Material.IRON_INGOT);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMinItems: " + min_i);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(12, money1);
		money1 = new ItemStack(Material.GOLD_INGOT);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMaxItems: " + max_i);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(14, money1);

		money1 = new ItemStack(Material.EMERALD);
		meta = money1.getItemMeta();
		meta.setDisplayName("§a§lSave and Exit");
		money1.setItemMeta(meta);
		inv.setItem(22, money1);

		p.openInventory(inv);
	}

	public void setMythMob(String mob, Player p) {
		// Only the "§c§l" prefix is removed, so the rest must equal a myth_m key exactly, case and
		// spaces included; a bare key from the editor handler passes through unchanged.
		mob = mob.replace("§c§l", "");
		// "MythType" keeps this title from containing "§lRichMobs: Type", so onMobEditorClick never
		// handles this menu.
		Inventory inv = Bukkit.createInventory(null, 27, "§lRichMobs: MythType " + mob);
		String[] first = this.plugin.myth_m.get(mob).split("-");
		String[] second = first[1].split(":");
		int max_i = Integer.parseInt(second[1]);
		int min_i = Integer.parseInt(second[0]);
		first = this.plugin.myth_m.get(mob).split("-");
		second = first[0].split(":");
		double max_m = Double.parseDouble(second[1]);
		double min_m = Double.parseDouble(second[0]);

		// Buttons, slots and lore match setMob exactly, since onMythMobEditorClick tells buttons
		// apart by the same materials and applies the same steps.
		ItemStack money1 = new ItemStack(Material.GHAST_TEAR);
		ItemMeta meta = money1.getItemMeta();
		List<String> lore = new ArrayList<>();
		lore.add("§a§l> Left-Click: +0.1");
		lore.add("§2§l> Right-Click: -0.1");
		lore.add("§8§m---------------");
		lore.add("§e§l> Shift-Left-Click: +5");
		lore.add("§6§l> Sihft-Right-Click: -5");
		meta.setDisplayName("§e§lMinMoney: " + min_m);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(3, money1);
		money1 = new ItemStack(Material.GOLD_NUGGET);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMaxMoney: " + max_m);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(5, money1);

		lore.clear();
		lore.add("§a§l> Left-Click: +1");
		lore.add("§2§l> Right-Click: -1");
		lore.add("§8§m---------------");
		lore.add("§e§l> Shift-Left-Click: +10");
		lore.add("§6§l> Sihft-Right-Click: -10");
		money1 = new ItemStack(Material.IRON_INGOT);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMinItems: " + min_i);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(12, money1);
		money1 = new ItemStack(Material.GOLD_INGOT);
		meta = money1.getItemMeta();
		meta.setDisplayName("§e§lMaxItems: " + max_i);
		meta.setLore(lore);
		money1.setItemMeta(meta);
		inv.setItem(14, money1);

		money1 = new ItemStack(Material.EMERALD);
		meta = money1.getItemMeta();
		meta.setDisplayName("§a§lSave and Exit");
		money1.setItemMeta(meta);
		inv.setItem(22, money1);

		p.openInventory(inv);
	}

	@EventHandler
	public void onMainSettingClick(InventoryClickEvent e) {
		// Every click in any inventory reaches here; for other titles it returns without
		// cancelling. Because getInventory gives the top inventory of the view, clicks in the
		// player's own inventory below this menu are cancelled too.
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if (!inv.getTitle().equalsIgnoreCase("§lRichMobs: Settings")) {
			return;
		}
		// Display names are compared exactly, colour codes included, so they must match
		// mainSetting's strings; filler panes carry no such name and do nothing.
		if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta())
				&& (e.getCurrentItem().getItemMeta().getDisplayName() != null)
				&& (e.getCurrentItem().getItemMeta().getDisplayName().equals("§a§lMob Settings"))) {
			mobSetting(p);
		}
		if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta())
				&& (e.getCurrentItem().getItemMeta().getDisplayName() != null)
				&& (e.getCurrentItem().getItemMeta().getDisplayName().equals("§c§lMythic Mobs Settings"))) {
			mythmobSetting(p);
		}
		e.setCancelled(true);
	}

	@EventHandler
	public void onMobSettingClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if (!inv.getTitle().equalsIgnoreCase("§lRichMobs: Mob Settings")) {
			return;
		}
		// Only the heads in this menu carry a name with "§e§l", and the whole name, prefix
		// included, is passed to setMob, which strips it.
		if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta())
				&& (e.getCurrentItem().getItemMeta().getDisplayName() != null)
				&& (e.getCurrentItem().getItemMeta().getDisplayName().contains("§e§l"))) {
			setMob(e.getCurrentItem().getItemMeta().getDisplayName(), p);
		}
		e.setCancelled(true);
	}

	@EventHandler
	public void onMythmobSettingClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if (!inv.getTitle().equalsIgnoreCase("§lRichMobs: MythicMob Settings")) {
			return;
		}
		// Passes the full "§c§l" name; setMythMob removes the prefix to get the myth_m key.
		if ((e.getCurrentItem() != null) && (e.getCurrentItem().hasItemMeta())
				&& (e.getCurrentItem().getItemMeta().getDisplayName() != null)
				&& (e.getCurrentItem().getItemMeta().getDisplayName().contains("§c§l"))) {
			setMythMob(e.getCurrentItem().getItemMeta().getDisplayName(), p);
		}
		e.setCancelled(true);
	}

	@EventHandler
	public void onMobEditorClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if (!inv.getTitle().contains("§lRichMobs: Type")) {
			return;
		}
		String type = inv.getTitle().replace("§lRichMobs: Type ", "");
		ItemStack item = e.getCurrentItem();

		// The entry is parsed before the clicked item is checked, so any click in this menu, even
		// on an empty slot or in the player's own inventory, needs a parseable mob_m entry for the
		// key.
		String[] first = this.plugin.mob_m.get(type).split("-");
		String[] second = first[1].split(":");
		int max_i = Integer.parseInt(second[1]);
		int min_i = Integer.parseInt(second[0]);
		first = this.plugin.mob_m.get(type).split("-");
		second = first[0].split(":");
		double max_m = Double.parseDouble(second[1]);
		double min_m = Double.parseDouble(second[0]);

		// Cancelled before any branch, so the early returns in the decrement branches still leave
		// the click cancelled and the buttons in place.
		e.setCancelled(true);

		// In each material block the four branches exclude each other: shift is on or off, and a
		// click is left or right but never both. Other click kinds, such as middle or number-key,
		// change nothing, and only one block matches the item's material.
		if ((item != null) && (item.getType() == Material.GHAST_TEAR)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				// Repeated 0.1 steps drift in double arithmetic (0.1 + 0.2 is
				// 0.30000000000000004). The value is therefore replaced by the parse of
				// Messages.round2's output before it is stored.
				min_m += 0.1;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				// The entry is rebuilt from all four locals, so untouched values are written back
				// as read; starting from "1.5:3.0-1:4", a plain left click here stores
				// "1.6:3.0-1:4".
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				// Redrawing rebuilds the title from the same key, so the next click in the new
				// menu comes back to this handler.
				setMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				// A step that would go below zero returns unchanged. 0.1 minus 0.1 is exactly 0.0
				// and passes, so zero itself is reachable, while a value of 0.05 read from the map
				// cannot be lowered at all.
				if (min_m - 0.1 < 0.0) return;
				min_m -= 0.1;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				// Shift steps are 5.0 for money, with the same zero floor on the way down.
				min_m += 5.0;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (min_m - 5.0 < 0.0) return;
				min_m -= 5.0;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.GOLD_NUGGET)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				// The maximum money uses the same steps and floor as the minimum; the two are
				// adjusted independently.
				max_m += 0.1;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (max_m - 0.1 < 0.0) return;
				max_m -= 0.1;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				max_m += 5.0;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (max_m - 5.0 < 0.0) return;
				max_m -= 5.0;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.IRON_INGOT)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				// Item counts step by 1 or 10 as ints, so no rounding is needed before storing;
				// Java prints them with no decimal point, matching Integer.parseInt on the next
				// read.
				min_i++;
				Messages.round2(min_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (min_i - 1 < 0) return;
				min_i--;
				Messages.round2(min_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				min_i += 10;
				Messages.round2(min_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				// With min_i at 7, a shift-right click is refused outright instead of being
				// clamped to 0.
				if (min_i - 10 < 0) return;
				min_i -= 10;
				Messages.round2(min_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.GOLD_INGOT)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				max_i++;
				Messages.round2(max_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (max_i - 1 < 0) return;
				max_i--;
				Messages.round2(max_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				max_i += 10;
				Messages.round2(max_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (max_i - 10 < 0) return;
				max_i -= 10;
				Messages.round2(max_i);
				this.plugin.mob_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMob(type, p);
			}
		}

		// Saves all four values under List.<key>, where MobManager reads them, then reloads
		// plugin.mobs from plugin.mobsFile so the in-memory config matches the file. It then
		// returns to the list view.
		if ((item != null) && (item.getType() == Material.EMERALD)) {
			// The locals equal the current mob_m entry, since each earlier click stored its change
			// there at once; until this button is used, edits exist only in mob_m and not in
			// mobs.yml.
			this.plugin.mobs.set("List." + type + ".MinMoney", Double.valueOf(min_m));
			this.plugin.mobs.set("List." + type + ".MaxMoney", Double.valueOf(max_m));
			this.plugin.mobs.set("List." + type + ".MinItems", Integer.valueOf(min_i));
			this.plugin.mobs.set("List." + type + ".MaxItems", Integer.valueOf(max_i));
			try {
				// On an IOException nothing is reported, and the method goes on to reload and
				// reopen the list.
				this.plugin.mobs.save(new File(this.plugin.getDataFolder(), "mobs.yml"));
			} catch (IOException ignored) {}
			this.plugin.mobs = YamlConfiguration.loadConfiguration(this.plugin.mobsFile);
			// Back in the list, the lore is redrawn from mob_m, which already holds the saved
			// numbers.
			mobSetting(p);
		}
	}

	/**
	 * Same editor logic as onMobEditorClick, but for myth_m and mythicmobs.yml.
	 */
	@EventHandler
	public void onMythMobEditorClick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		Inventory inv = e.getInventory();
		if (!inv.getTitle().contains("§lRichMobs: MythType")) {
			return;
		}
		// Keys keep their case and spaces, so for the title "§lRichMobs: MythType Skeleton King"
		// the key is "Skeleton King".
		String type = inv.getTitle().replace("§lRichMobs: MythType ", "");
		ItemStack item = e.getCurrentItem();

		// As in the normal editor, parsing comes before the item check, so every click here needs
		// a parseable myth_m entry.
		String[] first = this.plugin.myth_m.get(type).split("-");
		String[] second = first[1].split(":");
		int max_i = Integer.parseInt(second[1]);
		int min_i = Integer.parseInt(second[0]);
		first = this.plugin.myth_m.get(type).split("-");
		second = first[0].split(":");
		double max_m = Double.parseDouble(second[1]);
		double min_m = Double.parseDouble(second[0]);

		e.setCancelled(true);

		if ((item != null) && (item.getType() == Material.GHAST_TEAR)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				min_m += 0.1;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				// Each change goes to myth_m, and setMythMob reopens the editor with the bare key,
				// which its prefix strip leaves as it is.
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (min_m - 0.1 < 0.0) return;
				min_m -= 0.1;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				min_m += 5.0;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (min_m - 5.0 < 0.0) return;
				min_m -= 5.0;
				Messages.round2(min_m);
				min_m = Double.parseDouble(Messages.round2(min_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.GOLD_NUGGET)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				// Maximum money: the same 0.1 and 5.0 steps, floored at zero.
				max_m += 0.1;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (max_m - 0.1 < 0.0) return;
				max_m -= 0.1;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				max_m += 5.0;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (max_m - 5.0 < 0.0) return;
				max_m -= 5.0;
				Messages.round2(max_m);
				max_m = Double.parseDouble(Messages.round2(max_m));
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.IRON_INGOT)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				// Item counts change by 1 or 10 and cannot go below zero.
				min_i++;
				Messages.round2(min_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (min_i - 1 < 0) return;
				min_i--;
				Messages.round2(min_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				min_i += 10;
				Messages.round2(min_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (min_i - 10 < 0) return;
				min_i -= 10;
				Messages.round2(min_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
		}
		if ((item != null) && (item.getType() == Material.GOLD_INGOT)) {
			if ((!e.isShiftClick()) && (e.isLeftClick())) {
				max_i++;
				Messages.round2(max_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((!e.isShiftClick()) && (e.isRightClick())) {
				if (max_i - 1 < 0) return;
				max_i--;
				Messages.round2(max_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isLeftClick())) {
				max_i += 10;
				Messages.round2(max_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
			if ((e.isShiftClick()) && (e.isRightClick())) {
				if (max_i - 10 < 0) return;
				max_i -= 10;
				Messages.round2(max_i);
				this.plugin.myth_m.put(type, min_m + ":" + max_m + "-" + min_i + ":" + max_i);
				setMythMob(type, p);
			}
		}
		// Writes to plugin.mmobs under the same List.<key> layout as the normal mobs, then
		// reloads it from plugin.mmobsFile.
		if ((item != null) && (item.getType() == Material.EMERALD)) {
			this.plugin.mmobs.set("List." + type + ".MinMoney", Double.valueOf(min_m));
			this.plugin.mmobs.set("List." + type + ".MaxMoney", Double.valueOf(max_m));
			this.plugin.mmobs.set("List." + type + ".MinItems", Integer.valueOf(min_i));
			this.plugin.mmobs.set("List." + type + ".MaxItems", Integer.valueOf(max_i));
			try {
				// Written to mythicmobs.yml in the data folder; an IOException is dropped without
				// report before mmobs is reloaded.
				this.plugin.mmobs.save(new File(this.plugin.getDataFolder(), "mythicmobs.yml"));
			} catch (IOException ignored) {}
			this.plugin.mmobs = YamlConfiguration.loadConfiguration(this.plugin.mmobsFile);
			// Reopens the mythic list, whose lore now shows the saved entry from myth_m.
			mythmobSetting(p);
		}
	}
}
