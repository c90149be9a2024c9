/*
 * Starts the server without Vault and checks that the plugin disables itself without writing
 * config.yml, after which rm info only draws the server's disabled-plugin reply.
 */
package ru.CyneNo.RichMobs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.Test;

class NoVaultTest {

    @Test
    void withoutVaultRichMobsDisablesItself() throws Exception {
        CraftServer server = TestServer.start("Vault");
        List<String> console = server.getConsole().getReceived();
        assertTrue(console.get(0).contains("Can not running without §cVault§f plugin, disabling..."));
        assertFalse(server.getPluginManager().getPlugin("RichMobs").isEnabled());
        assertFalse(TestServer.file("config.yml").exists());

        server.run("rm info");
        assertTrue(console.get(console.size() - 1).endsWith("plugin is disabled."));
    }
}
