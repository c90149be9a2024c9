/*
 * Checks the money moved when one player kills another through the server's pvp command. configure
 * rewrites the same base keys in config.yml before every scenario, so settings from an earlier one
 * on the shared server don't carry over, then applies the extra pairs and reloads. pvp makes a new
 * numbered pair on each call, so the killer starts at zero and the victim at 200.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerKillTest {

    static CraftServer server;
    /**
     * Counter behind the numbered names; each pvp call bumps it once, so killer and victim share a
     * number.
     */
    static int players;

    @BeforeAll
    static void start() throws Exception {
        server = TestServer.start();
    }

    /**
     * A player kill moves 15 of the victim's money to the killer, always; the extra pairs change
     * that.
     */
    static void configure(Object... extra) throws Exception {
        TestServer.set("config.yml", "MoneyItem.Enabled", false, "General.IntegersOnly", false,
                "General.DisabledWorlds", Collections.emptyList(), "General.DisabledGameModes", Collections.emptyList(),
                "PlayerDrop.inPvP", true, "PlayerDrop.AsPercentOfBalance", false, "PlayerDrop.Chance", 100.0,
                "PlayerDrop.Min", 15.0, "PlayerDrop.Max", 15.0);
        // The extra pairs are a second write to the same file, overriding the base where keys
        // repeat; with none, this only reloads.
        TestServer.setAndReload("config.yml", extra);
    }

    /**
     * A killer and a victim holding 200; returns both after the kill.
     */
    static Player[] pvp() {
        Player killer = TestServer.join("Killer" + ++players);
        Player victim = TestServer.join("Victim" + players);
        server.run("eco give " + victim.getName() + " 200");
        server.run("pvp " + killer.getName() + " " + victim.getName());
        return new Player[] {killer, victim};
    }

    @Test
    void theKillerGetsWhatTheVictimLoses() throws Exception {
        configure();
        Player[] p = pvp();
        // With a fixed drop of 15 and chance 100, 15 leaves the victim's 200 and reaches the
        // killer: 15 and 185.
        assertEquals(15.0, TestServer.balance(p[0]));
        assertEquals(185.0, TestServer.balance(p[1]));
        assertEquals("chat: §cYou died and lost §f15.0$§c!", TestServer.lastMessage(p[1]));

        // With money items on, the victim still loses 15 at death, but the killer gains only by
        // picking up the single dropped item, which ProtectDrop keeps the victim from taking back.
        configure("MoneyItem.Enabled", true, "General.ProtectDrop", true);
        p = pvp();
        assertEquals(185.0, TestServer.balance(p[1]));
        assertEquals(1, server.items().size());
        server.pickup(p[1]);
        assertEquals(185.0, TestServer.balance(p[1]));
        server.pickup(p[0]);
        assertEquals(15.0, TestServer.balance(p[0]));
        assertTrue(server.items().isEmpty());
    }

    @Test
    void aPercentIsTakenOfTheVictimsBalanceInWholeNumbersOnBothSides() throws Exception {
        // As a percent, 10 of 200 is 20 on both sides.
        configure("PlayerDrop.AsPercentOfBalance", true, "PlayerDrop.Min", 10.0, "PlayerDrop.Max", 10.0);
        Player[] p = pvp();
        assertEquals(20.0, TestServer.balance(p[0]));
        assertEquals(180.0, TestServer.balance(p[1]));

        // 10.25% of 200 is 20.5; with IntegersOnly both sides move just 20, so the victim ends at
        // 180, not 179.5.
        configure("PlayerDrop.AsPercentOfBalance", true, "PlayerDrop.Min", 10.25, "PlayerDrop.Max", 10.25,
                "General.IntegersOnly", true);
        p = pvp();
        assertEquals(20.0, TestServer.balance(p[0]));
        assertEquals(180.0, TestServer.balance(p[1]));
    }

    @Test
    void noMoneyMovesForASavedVictimOffPvpInADisabledWorldOrGameMode() throws Exception {
        configure();
        Player killer = TestServer.join("SaveKiller");
        Player victim = TestServer.join("SavedVictim");
        // rm.save keeps the victim at 200, yet the killer is still paid 15 without it being taken
        // from the victim.
        server.run("perm SavedVictim rm.save");
        server.run("eco give SavedVictim 200");
        server.run("pvp SaveKiller SavedVictim");
        assertEquals(200.0, TestServer.balance(victim));
        assertEquals(15.0, TestServer.balance(killer));

        // inPvP off, chance 0 and a disabled world each stop the transfer; every round uses a
        // fresh pair from pvp.
        configure("PlayerDrop.inPvP", false);
        assertEquals(200.0, TestServer.balance(pvp()[1]));
        configure("PlayerDrop.Chance", 0.0);
        assertEquals(200.0, TestServer.balance(pvp()[1]));
        configure("General.DisabledWorlds", Collections.singletonList("world"));
        assertEquals(200.0, TestServer.balance(pvp()[1]));

        // The victim here is the saved one from above and keeps money anyway, so only the creative
        // killer's 0 shows the game-mode rule.
        configure("General.DisabledGameModes", Collections.singletonList("CREATIVE"));
        Player creative = TestServer.join("CreativeKiller");
        server.run("gamemode CreativeKiller creative");
        server.run("pvp CreativeKiller SavedVictim");
        assertEquals(0.0, TestServer.balance(creative));
        assertEquals(200.0, TestServer.balance(victim));
    }
}
