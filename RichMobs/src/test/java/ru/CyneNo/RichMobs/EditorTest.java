/*
 * Checks the in-game settings editor that rm editor opens, by clicking slots of open inventories
 * and reading back the yml files it saves. Setup turns money items off so a kill pays the balance
 * directly, and fixes the zombie's range at 7 so a changed range is easy to see. Clicks go through
 * the server's click command with name, slot and click type, and slotOf finds list entries whose
 * slot depends on the list.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EditorTest {

    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start();
        TestServer.set("config.yml", "MoneyItem.Enabled", false);
        TestServer.setAndReload("mobs.yml", "List.ZOMBIE.MinMoney", 7.0, "List.ZOMBIE.MaxMoney", 7.0);
    }

    /**
     * Joins a player, grants richmobs.admin and opens the editor; the player's open inventory is
     * then the Settings menu.
     */
    static Player admin(String name) {
        Player p = TestServer.join(name);
        server.run("perm " + name + " richmobs.admin");
        server.run("as " + name + " rm editor");
        return p;
    }

    static void click(Player p, int slot, String type) {
        server.run("click " + p.getName() + " " + slot + " " + type);
    }

    /**
     * Scans every slot and returns the first whose display name matches exactly, colour codes
     * included; fails the test with the name when none does.
     */
    static int slotOf(Inventory inv, String name) {
        for (int i = 0; i < inv.getSize(); i++) {
            if (inv.getItem(i) != null && name.equals(inv.getItem(i).getItemMeta().getDisplayName())) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    static YamlConfiguration file(String name) {
        return YamlConfiguration.loadConfiguration(TestServer.file(name));
    }

    @Test
    void theEditorSavesRangesThatAReloadApplies() throws Exception {
        Player p = admin("Admin");
        assertEquals("§lRichMobs: Settings", p.getOpenInventory().getTitle());
        click(p, 11, "left");
        click(p, slotOf(p.getOpenInventory(), "§e§lZombie"), "left");
        assertEquals("§lRichMobs: Type ZOMBIE", p.getOpenInventory().getTitle());
        // From 7 and 7, shift-left on slots 3 and 5 and a left click on 5 must leave 12 and 12.1,
        // so the expected values imply shift-left adds 5 and left adds 0.1; slot 22 saves and
        // returns to Mob Settings.
        click(p, 3, "shift_left");
        click(p, 5, "shift_left");
        click(p, 5, "left");
        click(p, 22, "left");
        assertEquals("§lRichMobs: Mob Settings", p.getOpenInventory().getTitle());
        assertEquals(12.0, file("mobs.yml").getDouble("List.ZOMBIE.MinMoney"));
        assertEquals(12.1, file("mobs.yml").getDouble("List.ZOMBIE.MaxMoney"));

        // The saved range pays only after rm reload; the kill must then pay between 12 and 12.1.
        server.run("rm reload");
        server.kill(p, TestServer.spawn("ZOMBIE"));
        double paid = TestServer.balance(p);
        assertTrue(paid >= 12.0 && paid <= 12.1, "" + paid);

        // Slot 15 leads to the mythic mob list; after the left click on 14 and saving,
        // SkeletalKnight's MaxItems must read 4.
        server.run("as Admin rm editor");
        click(p, 15, "left");
        click(p, slotOf(p.getOpenInventory(), "§c§lSkeletalKnight"), "left");
        click(p, 14, "left");
        click(p, 22, "left");
        assertEquals(4, file("mythicmobs.yml").getInt("List.SkeletalKnight.MaxItems"));
    }

    @Test
    void noValueGoesBelowZeroAndNoItemLeavesAMenu() throws Exception {
        // PIG starts at MinMoney 0 and MinItems 5 so the clicks below try to push values down from
        // their floor.
        TestServer.setAndReload("mobs.yml", "List.PIG.MinMoney", 0.0, "List.PIG.MinItems", 5);
        Player p = admin("Admin2");
        click(p, 0, "left");
        click(p, 11, "shift_right");
        click(p, slotOf(p.getOpenInventory(), "§e§lPig"), "left");
        click(p, 3, "right");
        click(p, 12, "shift_right");
        click(p, 0, "left");
        click(p, 22, "left");
        // MinMoney stays 0, MinItems stays 5, and slot 0 of the player's own inventory stays
        // empty, so no menu item was taken out.
        assertEquals(0.0, file("mobs.yml").getDouble("List.PIG.MinMoney"));
        assertEquals(5, file("mobs.yml").getInt("List.PIG.MinItems"));
        assertNull(p.getInventory().getItem(0));
    }

    @Test
    void onlyPlayersWithTheAdminPermissionOpenTheEditor() {
        Player p = TestServer.join("User");
        server.run("as User rm editor");
        assertNull(p.getOpenInventory());
        assertEquals("chat: §aRichMobs §7> §f§cYou don't have permissions to do that!", TestServer.lastMessage(p));

        // The console gets no reply at all: rm editor opens nothing for it and prints nothing, as
        // the unchanged count shows.
        int before = server.getConsole().getReceived().size();
        server.run("rm editor");
        assertEquals(before, server.getConsole().getReceived().size());
    }
}
