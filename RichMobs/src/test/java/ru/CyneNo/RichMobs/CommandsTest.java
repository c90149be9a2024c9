/*
 * Drives the plugin's rm command on a started test server and checks what the console or a player
 * receives. One console sender is shared by every test, so run measures output as the slice added
 * after a command starts rather than clearing earlier lines. Tests that change messages.yml issue
 * rm reload before the command they check so the plugin picks up the edit.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {

    static ConsoleCommandSender console;

    @BeforeAll
    static void start() throws Exception {
        console = TestServer.start().getConsole();
    }

    /**
     * Returns only what this command printed: the sublist begins at the size noted before running,
     * so earlier tests' output is skipped.
     */
    private List<String> run(String line) {
        int from = console.getReceived().size();
        TestServer.server.run(line);
        return console.getReceived().subList(from, console.getReceived().size());
    }

    @Test
    void startWritesTheFiveFilesAndHooks() {
        // All five files must exist right after start, before any test writes to them.
        for (String name : Arrays.asList("config.yml", "messages.yml", "mobs.yml", "mythicmobs.yml", "blocks.yml")) {
            assertTrue(TestServer.file(name).isFile(), name);
        }
        String log = String.join("\n", console.getReceived());
        for (String hook : Arrays.asList("Vault", "MythicMobs", "MobArena", "AdvancedMobArena", "WorldGuard")) {
            assertTrue(log.contains("Successfully hooked with §a" + hook), hook);
        }
        assertTrue(log.contains("Loaded §a50 §fmobs!"));
    }

    @Test
    void helpShowsTheHelpLinesOfMessagesYml() throws Exception {
        TestServer.set("messages.yml", "Help", Arrays.asList("&aFirst line", "Second line"));
        // The reload applies the new Help lines; & codes come back as § codes, and bare rm, rm
        // help and an unknown argument all print the same help.
        run("rm reload");
        assertEquals(Arrays.asList("§aFirst line", "Second line"), run("rm"));
        assertEquals(Arrays.asList("§aFirst line", "Second line"), run("rm help"));
        assertEquals(Arrays.asList("§aFirst line", "Second line"), run("rm unknown"));
    }

    @Test
    void infoShowsTheFixedText() {
        List<String> info = run("rm info");
        assertEquals(7, info.size());
        assertTrue(info.contains("§a> §7Version: §a3.0"));
    }

    @Test
    void reloadNeedsTheAdminPermissionAndReadsMessagesAgain() throws Exception {
        Player alex = TestServer.join("Alex");
        TestServer.server.run("as Alex rm reload");
        // Without richmobs.admin the reload is refused, and the NoPerm text follows the chat
        // prefix.
        assertEquals("chat: §aRichMobs §7> §f§cYou don't have permissions to do that!", TestServer.lastMessage(alex));

        TestServer.server.run("perm Alex richmobs.admin");
        TestServer.server.run("as Alex rm reload");
        assertEquals("chat: §aRichMobs §7> §f§aReloaded.", TestServer.lastMessage(alex));

        // A changed Reload text shows on the very reload that reads it, as the last console line.
        TestServer.set("messages.yml", "Reload", "&eAll read again.");
        List<String> reloaded = run("rm reload");
        assertEquals("§aRichMobs §7> §f§eAll read again.", reloaded.get(reloaded.size() - 1));
    }

    @Test
    void aMissingMessageIsWrittenBackWithItsDefault() throws Exception {
        // A null value removes both keys; after the reload the file holds NoPerm's default again
        // and a three-line Help, so missing messages are written back.
        TestServer.set("messages.yml", "NoPerm", null, "Help", null);
        run("rm reload");
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(TestServer.file("messages.yml"));
        assertEquals("&cYou don't have permissions to do that!", messages.getString("NoPerm"));
        assertEquals(3, messages.getStringList("Help").size());
    }
}
