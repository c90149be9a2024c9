/*
 * Checks how rewards behave alongside the plugins the plugin hooks into: mythic mobs, the two
 * arena plugins and WorldGuard regions. Setup fixes each reward so sums are exact: zombie 7,
 * diamond ore 4, SkeletalKnight 50 and a player kill 15, with money items off so everything lands
 * on the balance. earn returns the change a zombie kill and an ore break make, and killMythic the
 * whole balance, so a blocked reward shows as zero.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HooksTest {

    static CraftServer server;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start();
        // nopay is the only region listed as disabled; the fixed player drop of 15 makes a blocked
        // PvP transfer easy to spot.
        TestServer.set("config.yml", "MoneyItem.Enabled", false, "General.DisabledWorldGuardRegions",
                Collections.singletonList("nopay"), "PlayerDrop.Min", 15.0, "PlayerDrop.Max", 15.0);
        TestServer.set("mythicmobs.yml", "List.SkeletalKnight.MinMoney", 50.0, "List.SkeletalKnight.MaxMoney", 50.0);
        TestServer.set("blocks.yml", "List.DIAMOND_ORE.MinMoney", 4.0, "List.DIAMOND_ORE.MaxMoney", 4.0);
        TestServer.setAndReload("mobs.yml", "List.ZOMBIE.MinMoney", 7.0, "List.ZOMBIE.MaxMoney", 7.0);
    }

    /**
     * Spawns a mythic mob on a zombie body and kills the newest world entity, taken to be that
     * mob; returns the whole balance, not the change, so callers start from a player holding
     * nothing.
     */
    static double killMythic(Player p, String name) {
        server.run("mm spawn " + name + " ZOMBIE");
        List<Entity> entities = server.getWorld().getEntities();
        server.kill(p, (LivingEntity) entities.get(entities.size() - 1));
        return TestServer.balance(p);
    }

    /**
     * What a zombie kill and a diamond ore break pay together: 7 and 4.
     */
    static double earn(Player p) {
        double before = TestServer.balance(p);
        Location at = p.getLocation();
        server.kill(p, server.spawn(EntityType.ZOMBIE, at, SpawnReason.NATURAL));
        // The ore goes under the player's feet so the break counts where the player stands, inside
        // whatever region that is.
        server.getWorld().getBlockAt(at.getBlockX(), at.getBlockY() - 1, at.getBlockZ()).setType(org.bukkit.Material.DIAMOND_ORE);
        server.run("break " + p.getName() + " " + at.getBlockX() + " " + (at.getBlockY() - 1) + " " + at.getBlockZ());
        return TestServer.balance(p) - before;
    }

    @Test
    void aMythicMobPaysNothingUnlistedAndNothingMoreThroughItsType() {
        Player p = TestServer.join("Hunter2");
        // An unlisted mythic name pays 0 even on a ZOMBIE body that mobs.yml pays 7 for, and the
        // listed one pays its own 50, not 57.
        assertEquals(0.0, killMythic(p, "UnknownKnight"));
        assertEquals(50.0, killMythic(p, "SkeletalKnight"));
    }

    @Test
    void anArenaStopsRewardsUntilThePlayerLeaves() {
        // The same checks run for both arena commands, each with its own fresh player.
        for (String arena : new String[] {"ma", "ama"}) {
            Player p = TestServer.join("Fighter" + arena);
            server.run("as " + p.getName() + " " + arena + " join");
            // Inside an arena neither mobs, blocks nor mythic mobs pay; after leave the zombie and
            // ore pay 7 + 4 = 11 again.
            assertEquals(0.0, earn(p));
            assertEquals(0.0, killMythic(p, "SkeletalKnight"));
            server.run("as " + p.getName() + " " + arena + " leave");
            assertEquals(11.0, earn(p));
        }
        // An arena member's PvP kill leaves the victim's 100 untouched, so player drops stop too.
        Player victim = TestServer.join("ArenaVictim");
        server.run("eco give ArenaVictim 100");
        server.run("as Fighterma ma join");
        server.run("pvp Fighterma ArenaVictim");
        assertEquals(100.0, TestServer.balance(victim));
    }

    @Test
    void aListedRegionStopsRewards() {
        // The cuboid from 100,0,100 to 110,255,110 holds the teleport target 105 64 105; other
        // lies far from it.
        server.run("rg define nopay 100 0 100 110 255 110");
        server.run("rg define other 200 0 200 210 255 210");
        Player p = TestServer.join("Miner");
        server.run("tp Miner 105 64 105");
        assertEquals(0.0, earn(p));
        Player victim = TestServer.join("RegionVictim");
        server.run("eco give RegionVictim 100");
        server.run("tp RegionVictim 105 64 105");
        server.run("pvp Miner RegionVictim");
        assertEquals(100.0, TestServer.balance(victim));

        // A region not listed, and a spot outside every region, both pay the full 11.
        server.run("tp Miner 205 64 205");
        assertEquals(11.0, earn(p));
        server.run("tp Miner 305 64 305");
        assertEquals(11.0, earn(p));
    }
}
