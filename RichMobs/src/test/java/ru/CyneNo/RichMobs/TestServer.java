/*
 * Shared setup for the test classes: start builds a server over a fresh temporary folder and loads
 * the plugin from the test classpath, and the static server field it fills is what every other
 * helper uses, so start must run first. The file helpers edit the plugin's yml files on disk,
 * which take effect only once rm reload runs. The rest drive the game through server commands and
 * read balances and received lines back.
 */
package ru.CyneNo.RichMobs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

import ru.CyneNo.RichMobs.Utils.Money;

/**
 * Starts the stand-in server with RichMobs loaded from its plugin.yml, as the server loads it.
 * RichMobs keeps static state, so each test class (one JVM each) starts one server.
 */
final class TestServer {

    static CraftServer server;

    private TestServer() {
    }

    static CraftServer start(String... without) throws Exception {
        // A new temporary folder per start means each test class begins with no plugin files, so
        // defaults are written afresh.
        server = new CraftServer(Files.createTempDirectory("richmobs").toFile());
        // Plugins named in without are left out; NoVaultTest passes Vault.
        server.loadStandIns(Arrays.asList(without));
        ClassLoader loader = TestServer.class.getClassLoader();
        server.getPluginManager().loadPlugin(loader, loader.getResourceAsStream("plugin.yml"));
        return server;
    }

    static File file(String name) {
        // Resolves against the data folder the loaded plugin reports, so it works only after
        // start.
        return new File(server.getPluginManager().getPlugin("RichMobs").getDataFolder(), name);
    }

    /**
     * Sets path=value, path=value… in a file of the data folder; a reload applies it.
     */
    static void set(String name, Object... pathsAndValues) throws IOException {
        // Loads the current file, changes only the given paths and saves, so other keys keep their
        // values and a null value removes the key; entries alternate path then value.
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(file(name));
        for (int i = 0; i < pathsAndValues.length; i += 2) {
            yml.set((String) pathsAndValues[i], pathsAndValues[i + 1]);
        }
        yml.save(file(name));
    }

    static void setAndReload(String name, Object... pathsAndValues) throws IOException {
        set(name, pathsAndValues);
        server.run("rm reload");
    }

    static Player join(String name) {
        server.run("join " + name);
        // The player is looked up by exact name after the join command.
        return server.getPlayerExact(name);
    }

    static double balance(Player p) {
        // Reads the balance from the economy held in Money.economy.
        return Money.economy.getBalance(p);
    }

    static LivingEntity spawn(String type) {
        // Every spawn lands at block 0,64,0 with reason NATURAL, so a DisabledSpawnReasons list
        // holding only SPAWNER leaves it paying.
        return server.spawn(EntityType.valueOf(type), server.getWorld().getBlockAt(0, 64, 0).getLocation(), SpawnReason.NATURAL);
    }

    static String lastMessage(Player p) {
        // Null when the player has received nothing, else the newest line, which starts with its
        // channel such as chat: or sound:.
        return p.getReceived().isEmpty() ? null : p.getReceived().get(p.getReceived().size() - 1);
    }
}
