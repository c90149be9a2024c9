// Stand-in for the Bukkit 1.12 API: an online player. What reaches the player (chat, action bar,
// titles, sounds, particles) is kept in order and printed to the console.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {

    private final String name;
    private final Set<String> permissions = new HashSet<String>();
    private final Inventory inventory;
    private final List<String> received = new ArrayList<String>();
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Inventory openInventory;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.inventory = new Inventory(InventoryType.PLAYER, 36, name);
    }

    @Override
    public String getName() {
        return name;
    }

    public List<String> getReceived() {
        return received;
    }

    private void receive(String kind, String text) {
        received.add(kind + ": " + text);
        System.out.println("[" + name + "] " + kind + ": " + ChatColor.stripColor(text));
    }

    @Override
    public void sendMessage(String message) {
        receive("chat", message);
    }

    /**
     * Only the title and subtitle are kept. The fade-in, stay and fade-out ticks are ignored here.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        receive("title", title + (subtitle == null || subtitle.isEmpty() ? "" : " / " + subtitle));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("sound", sound.name());
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
            double offsetZ, double extra) {
        receive("particle", particle.name() + " x" + count + " at " + location);
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String text = BaseComponent.toLegacyText(components);
            receive(position == ChatMessageType.ACTION_BAR ? "action bar" : "chat", text);
        }
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public boolean hasPermission(String node) {
        // An operator holds every node in this stub. Bukkit denies an operator a registered
        // permission whose default is false.
        return op || permissions.contains(node);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public Inventory getInventory() {
        return inventory;
    }

    /**
     * Gives an Inventory, or null when nothing is open, unlike Bukkit, which gives an
     * InventoryView that is never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;
        receive("opened", inventory.getTitle());
    }
}
