/*
 * Checks what killing a mob or breaking a block pays a player, with chat, sound and particle
 * output recorded on the player. configure resets config.yml and mobs.yml to a baseline where a
 * zombie pays exactly 7 straight to the balance with a chat message, then writes each extra pair,
 * given as file:path then value, and reloads. newPlayer gives each call a fresh numbered player
 * with a zero balance, while settings and dropped items live on the one server every test shares.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.CyneNo.RichMobs.NMS.NMS;

class RewardsTest {

    static CraftServer server;
    static int players;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start();
    }

    /**
     * Zombies pay 7 directly, always; the extra path=value pairs change that.
     */
    static void configure(Object... extra) throws Exception {
        // Chat on and the other two channels off makes the chat line the last one received; the
        // sound is reset because one test sets a name that is not a sound.
        TestServer.set("config.yml", "MoneyItem.Enabled", false, "General.IntegersOnly", false,
                "General.DisabledWorlds", Collections.emptyList(), "Messages.Chat", true, "Messages.ActionBar", false,
                "Messages.Titles", false, "Effects.Sound.Value", "ENTITY_EXPERIENCE_ORB_PICKUP");
        TestServer.set("mobs.yml", "List.ZOMBIE.Chance", 100.0, "List.ZOMBIE.MinMoney", 7.0, "List.ZOMBIE.MaxMoney", 7.0);
        // Copies the varargs into a list so pairs are consumed from the front: each round removes
        // a file:path key and then its value, so the count must be even.
        List<Object> pairs = new ArrayList<Object>(Arrays.asList(extra));
        while (!pairs.isEmpty()) {
            // The key splits at the colon, e.g. mobs.yml:List.ZOMBIE.MinItems gives mobs.yml and
            // List.ZOMBIE.MinItems.
            String[] fileAndPath = ((String) pairs.remove(0)).split(":");
            TestServer.set(fileAndPath[0], fileAndPath[1], pairs.remove(0));
        }
        // One reload after all writes makes the plugin read every changed file.
        server.run("rm reload");
    }

    static Player newPlayer() {
        return TestServer.join("Player" + ++players);
    }

    /**
     * Returns the whole balance, which equals what the kill paid only for a player who had nothing
     * before.
     */
    static double killZombie(Player p) {
        server.kill(p, TestServer.spawn("ZOMBIE"));
        return TestServer.balance(p);
    }

    @Test
    void aKillPaysTheKillerDirectly() throws Exception {
        configure();
        Player p = newPlayer();
        assertEquals(7.0, killZombie(p));
        assertTrue(p.getReceived().contains("chat: §aYou picked up §f7.0$§a! New balance: §f7.0$"));
        // The particle burst is the first thing received, ahead of the chat line.
        assertTrue(p.getReceived().get(0).startsWith("particle: VILLAGER_HAPPY x50"));
    }

    @Test
    void aKillDropsItemsThatOnlyTheOwnerPicksUpAndIsPaid() throws Exception {
        // With ProtectDrop and two items, the kill pays nothing yet; each item carries 7, shown in
        // its visible glowing name.
        configure("config.yml:MoneyItem.Enabled", true, "config.yml:General.ProtectDrop", true,
                "mobs.yml:List.ZOMBIE.MinItems", 2, "mobs.yml:List.ZOMBIE.MaxItems", 2);
        Player owner = newPlayer();
        Player other = newPlayer();
        assertEquals(0.0, killZombie(owner));
        List<Item> items = server.items();
        assertEquals(2, items.size());
        for (Item item : items) {
            assertTrue(item.getCustomName().startsWith("§67.0$"));
            assertTrue(item.isCustomNameVisible());
            assertTrue(item.isGlowing());
        }

        // After the hopper command and the other player's pickup both items remain and the other
        // player holds 0.
        server.run("hopper");
        server.pickup(other);
        assertEquals(2, server.items().size());
        assertEquals(0.0, TestServer.balance(other));

        // The owner's pickup pays 2 × 7 = 14, removes both items without filling an inventory
        // slot, and plays the configured sound last.
        server.pickup(owner);
        assertEquals(14.0, TestServer.balance(owner));
        assertTrue(server.items().isEmpty());
        assertNull(owner.getInventory().getItem(0));
        assertEquals("sound: ENTITY_EXPERIENCE_ORB_PICKUP", TestServer.lastMessage(owner));
    }

    @Test
    void aPickupTakesTheItemWithAnUnknownSoundOrWithoutAnNmsForTheServerVersion() throws Exception {
        // ORB_PICKUP is not a Bukkit sound name; the pickup must still pay 7 and remove the item.
        configure("config.yml:MoneyItem.Enabled", true, "config.yml:Effects.Sound.Value", "ORB_PICKUP",
                "mobs.yml:List.ZOMBIE.MinItems", 1, "mobs.yml:List.ZOMBIE.MaxItems", 1);
        Player p = newPlayer();
        killZombie(p);
        server.pickup(p);
        assertEquals(7.0, TestServer.balance(p));
        assertTrue(server.items().isEmpty());
        assertNull(p.getInventory().getItem(0));

        // With nms cleared, action bar and titles are turned on; the pickup still pays and chat
        // still reports the new balance of 14, and finally puts nms back for later tests.
        NMS nms = RichMobs.instance.nms;
        RichMobs.instance.nms = null;
        try {
            configure("config.yml:MoneyItem.Enabled", true, "config.yml:Messages.ActionBar", true,
                    "config.yml:Messages.Titles", true);
            killZombie(p);
            server.pickup(p);
        } finally {
            RichMobs.instance.nms = nms;
        }
        assertEquals(14.0, TestServer.balance(p));
        assertTrue(server.items().isEmpty());
        assertNull(p.getInventory().getItem(0));
        assertTrue(p.getReceived().contains("chat: §aYou picked up §f7.0$§a! New balance: §f14.0$"));
    }

    @Test
    void aSkullMoneyItemTakesTheTextureOrTheHeadOwner() throws Exception {
        // SKULL_ITEM:3 with Texture on gives the dropped skull a texture; with Texture off its
        // owner is MHF_Chest instead.
        configure("config.yml:MoneyItem.Enabled", true, "config.yml:MoneyItem.Material", "SKULL_ITEM:3",
                "config.yml:MoneyItem.Texture.Enabled", true, "mobs.yml:List.ZOMBIE.MinItems", 1,
                "mobs.yml:List.ZOMBIE.MaxItems", 1);
        killZombie(newPlayer());
        assertTrue(((SkullMeta) server.items().get(0).getItemStack().getItemMeta()).hasTexture());
        // Removing each skull lets the next items().get(0) find the new one.
        server.items().get(0).remove();

        configure("config.yml:MoneyItem.Enabled", true, "config.yml:MoneyItem.Texture.Enabled", false);
        killZombie(newPlayer());
        assertEquals("MHF_Chest", ((SkullMeta) server.items().get(0).getItemStack().getItemMeta()).getOwner());
        server.items().get(0).remove();
        // configure does not reset MoneyItem.Material, so it is written back on disk here and the
        // next reload applies it.
        TestServer.set("config.yml", "MoneyItem.Material", "GOLD_NUGGET:0");
    }

    @Test
    void aBrokenBlockPaysUnlessAPlayerPlacedIt() throws Exception {
        // A generated ore pays 4; the player-placed ore and the stone block add nothing, so the
        // balance stays 4.
        configure("blocks.yml:List.DIAMOND_ORE.MinMoney", 4.0, "blocks.yml:List.DIAMOND_ORE.MaxMoney", 4.0);
        Player p = newPlayer();
        server.run("setblock 5 60 5 DIAMOND_ORE");
        server.run("break " + p.getName() + " 5 60 5");
        assertEquals(4.0, TestServer.balance(p));

        server.run("place " + p.getName() + " DIAMOND_ORE 6 60 6");
        server.run("break " + p.getName() + " 6 60 6");
        server.run("setblock 7 60 7 STONE");
        server.run("break " + p.getName() + " 7 60 7");
        assertEquals(4.0, TestServer.balance(p));
    }

    @Test
    void nothingIsPaidInADisabledWorldGameModeOrForADisabledSpawnReason() throws Exception {
        // DisabledWorlds is in the baseline and so cleared by the next configure;
        // DisabledGameModes and DisabledSpawnReasons are not, and stay in config.yml after this
        // test.
        configure("config.yml:General.DisabledWorlds", Collections.singletonList("world"));
        assertEquals(0.0, killZombie(newPlayer()));

        configure("config.yml:General.DisabledGameModes", Collections.singletonList("CREATIVE"),
                "config.yml:General.DisabledSpawnReasons", Collections.singletonList("SPAWNER"));
        Player creative = newPlayer();
        server.run("gamemode " + creative.getName() + " creative");
        assertEquals(0.0, killZombie(creative));

        Player p = newPlayer();
        // A spawner zombie pays 0 while the natural one right after pays 7, so only the spawn
        // reason blocks it.
        LivingEntity fromSpawner = server.spawn(org.bukkit.entity.EntityType.ZOMBIE, p.getLocation(), SpawnReason.SPAWNER);
        server.kill(p, fromSpawner);
        assertEquals(0.0, TestServer.balance(p));
        assertEquals(7.0, killZombie(p));
    }

    @Test
    void aMultiplierPermissionScalesTheAmount() throws Exception {
        // Multipliers.vip at 2.0 with the rm.multipliers.vip permission doubles 7 to 14.
        configure("config.yml:Multipliers.vip", 2.0);
        Player p = newPlayer();
        server.run("perm " + p.getName() + " rm.multipliers.vip");
        assertEquals(14.0, killZombie(p));
    }

    @Test
    void integersOnlyPaysAndShowsWholeNumbers() throws Exception {
        // 7.9 is cut to 7, not rounded to 8, in the payment and the amount shown; the balance part
        // of the message keeps its decimal, 7.0.
        configure("config.yml:General.IntegersOnly", true, "mobs.yml:List.ZOMBIE.MinMoney", 7.9,
                "mobs.yml:List.ZOMBIE.MaxMoney", 7.9);
        Player p = newPlayer();
        assertEquals(7.0, killZombie(p));
        assertEquals("chat: §aYou picked up §f7$§a! New balance: §f7.0$", TestServer.lastMessage(p));
    }

    @Test
    void chanceZeroPaysNothing() throws Exception {
        // Chance 0 pays nothing and sends no message, particle or sound at all.
        configure("mobs.yml:List.ZOMBIE.Chance", 0.0);
        Player p = newPlayer();
        assertEquals(0.0, killZombie(p));
        assertTrue(p.getReceived().isEmpty());
    }

    @Test
    void eachMessageChannelReachesThePlayerAlone() throws Exception {
        // One channel is on per round, so the last line comes from it; the baseline turns
        // ActionBar off again for the titles round, and no chat line is ever received.
        configure("config.yml:Messages.Chat", false, "config.yml:Messages.ActionBar", true);
        Player p = newPlayer();
        killZombie(p);
        assertEquals("action bar: §aYou picked up §f7.0$§a! New balance: §f7.0$", TestServer.lastMessage(p));

        configure("config.yml:Messages.Chat", false, "config.yml:Messages.Titles", true);
        killZombie(p);
        assertEquals("title: §aYou picked up §f7.0$§a! New balance: §f14.0$", TestServer.lastMessage(p));
        for (String received : p.getReceived()) {
            assertTrue(!received.startsWith("chat:"), received);
        }
    }
}
