// Stand-in for the host program, a Bukkit 1.12 server (CraftBukkit). It keeps one world in memory,
// starts the stand-in plug-ins and the plug-in jars it is given, and reads console lines: a line is a
// console command, or a verb that plays what players do in the game (see README.md).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {

    /** The stand-in plug-ins: name, version, main class, command. */
    private static final String[][] STAND_INS = {
        {"Vault", "1.7.1", "net.milkbowl.vault.Vault", "eco"},
        {"MythicMobs", "4.5.0", "io.lumine.xikage.mythicmobs.MythicMobs", "mm"},
        {"WorldGuard", "6.2.2", "com.sk89q.worldguard.bukkit.WorldGuardPlugin", "rg"},
        {"MobArena", "0.103", "com.garbagemule.MobArena.MobArena", "ma"},
        {"AdvancedMobArena", "1.0", "ru.CyneNo.AdvancedMobArena.AdvancedMobArena", "ama"},
    };

    private final PluginManager pluginManager;
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Inventory hopper = new Inventory(InventoryType.HOPPER, 5, "Hopper");

    public CraftServer(File folder) {
        pluginManager = new PluginManager(new File(folder, "plugins"));
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        List<String> without = new ArrayList<String>();
        List<String> jars = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--without")) {
                without.add(args[++i]);
            } else {
                jars.add(args[i]);
            }
        }
        CraftServer server = new CraftServer(new File("server"));
        server.loadStandIns(without);
        for (String jar : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, CraftServer.class.getClassLoader());
            server.pluginManager.loadPlugin(loader, loader.findResource("plugin.yml").openStream());
        }
        System.out.println("Done. Type a command, a verb (README.md) or stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                server.run(line.trim());
            }
        }
        server.stop();
    }

    public void loadStandIns(Collection<String> without) throws ReflectiveOperationException {
        for (String[] s : STAND_INS) {
            if (!without.contains(s[0])) {
                JavaPlugin plugin = (JavaPlugin) Class.forName(s[2]).getDeclaredConstructor().newInstance();
                Map<String, List<String>> commands = Collections.singletonMap(s[3], Collections.<String>emptyList());
                pluginManager.enablePlugin(plugin, new PluginDescriptionFile(s[0], s[1], s[2], commands));
            }
        }
    }

    public void stop() {
        for (org.bukkit.plugin.Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.disablePlugin(plugin);
        }
        System.out.println("Stopping the server");
    }

    /**
     * Plays one console line: a verb of the stand-in server, or else a console command.
     */
    public void run(String line) {
        String[] a = line.split("\\s+");
        try {
            if (!verb(a) && !pluginManager.dispatch(console, line)) {
                System.out.println("Unknown command. Type \"help\" for help.");
            }
        } catch (RuntimeException e) {
            System.out.println(e instanceof IllegalArgumentException ? e.getMessage() : "Usage: see README.md (" + e + ")");
        }
    }

    private boolean verb(String[] a) {
        switch (a[0]) {
            case "join":
                Player joined = new Player(a[1], new Location(world, 0, 64, 0));
                players.put(a[1], joined);
                world.getEntities().add(joined);
                System.out.println(a[1] + " joined the game");
                return true;
            case "op":
                player(a[1]).setOp(true);
                System.out.println("Made " + a[1] + " a server operator");
                return true;
            case "perm":
                player(a[1]).addPermission(a[2]);
                System.out.println("Gave " + a[1] + " permission " + a[2]);
                return true;
            case "gamemode":
                player(a[1]).setGameMode(GameMode.valueOf(a[2].toUpperCase()));
                System.out.println("Set " + a[1] + "'s game mode to " + a[2].toUpperCase());
                return true;
            case "tp":
                player(a[1]).teleport(location(a, 2));
                System.out.println("Teleported " + a[1] + " to " + player(a[1]).getLocation());
                return true;
            case "as":
                String command = String.join(" ", Arrays.copyOfRange(a, 2, a.length));
                if (!pluginManager.dispatch(player(a[1]), command)) {
                    player(a[1]).sendMessage("Unknown command. Type \"/help\" for help.");
                }
                return true;
            case "spawn":
                SpawnReason reason = a.length == 3 || a.length == 6 ? SpawnReason.valueOf(a[2].toUpperCase()) : SpawnReason.NATURAL;
                Location at = a.length >= 5 ? location(a, a.length - 3) : new Location(world, 0, 64, 0);
                LivingEntity mob = spawn(EntityType.valueOf(a[1].toUpperCase()), at, reason);
                System.out.println(mob.getWorld().getEntities().contains(mob)
                        ? "Spawned " + mob.getType() + " #" + mob.getEntityId() + " (" + reason + ")" : "The spawn was cancelled");
                return true;
            case "kill":
                Entity victim = entity(Integer.parseInt(a[2]));
                if (!(victim instanceof LivingEntity) || victim instanceof Player) {
                    throw new IllegalArgumentException("#" + a[2] + " is no mob (pvp KILLER VICTIM kills a player)");
                }
                kill(player(a[1]), (LivingEntity) victim);
                return true;
            case "pvp":
                Player slain = player(a[2]);
                slain.setKiller(player(a[1]));
                System.out.println(a[2] + " was slain by " + a[1]);
                pluginManager.callEvent(new PlayerDeathEvent(slain));
                slain.setKiller(null);
                return true;
            case "place":
                Block placed = world.getBlockAt(Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
                placed.setType(Material.valueOf(a[2].toUpperCase()));
                BlockPlaceEvent place = new BlockPlaceEvent(placed, player(a[1]));
                pluginManager.callEvent(place);
                if (place.isCancelled()) {
                    placed.setType(Material.AIR);
                }
                System.out.println(place.isCancelled() ? "The placing was cancelled" : a[1] + " placed " + placed.getType());
                return true;
            case "setblock":
                world.getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])).setType(Material.valueOf(a[4].toUpperCase()));
                System.out.println("Block placed");
                return true;
            case "break":
                Block broken = world.getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
                BlockBreakEvent breaking = new BlockBreakEvent(broken, player(a[1]));
                pluginManager.callEvent(breaking);
                System.out.println(breaking.isCancelled() ? "The breaking was cancelled" : a[1] + " broke " + broken.getType());
                if (!breaking.isCancelled()) {
                    broken.setType(Material.AIR);
                }
                return true;
            case "pickup":
                pickup(player(a[1]));
                return true;
            case "hopper":
                for (Item item : items()) {
                    InventoryPickupItemEvent event = new InventoryPickupItemEvent(hopper, item);
                    pluginManager.callEvent(event);
                    if (!event.isCancelled()) {
                        hopper.addItem(item.getItemStack());
                        item.remove();
                    }
                    System.out.println((event.isCancelled() ? "The hopper can't take #" : "The hopper took #") + item.getEntityId());
                }
                return true;
            case "items":
                for (Item item : items()) {
                    System.out.println("#" + item.getEntityId() + " " + ChatColor.stripColor(item.getItemStack().toString())
                            + (item.isCustomNameVisible() ? ", name shown: " + ChatColor.stripColor(item.getCustomName()) : "")
                            + (item.isGlowing() ? ", glowing" : ""));
                }
                return true;
            case "click":
                click(player(a[1]), Integer.parseInt(a[2]), a.length > 3 ? ClickType.valueOf(a[3].toUpperCase()) : ClickType.LEFT);
                return true;
            case "inv":
                Player owner = player(a[1]);
                print(owner.getOpenInventory());
                print(owner.getInventory());
                return true;
            case "tick":
                scheduler.tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                return true;
            default:
                return false;
        }
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name + " (join " + name + ")");
        }
        return player;
    }

    private Location location(String[] a, int from) {
        return new Location(world, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
    }

    public Entity entity(int id) {
        for (Entity entity : world.getEntities()) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity #" + id);
    }

    public List<Item> items() {
        List<Item> items = new ArrayList<Item>();
        for (Entity entity : world.getEntities()) {
            if (entity instanceof Item) {
                items.add((Item) entity);
            }
        }
        return items;
    }

    /**
     * Spawns a living entity; it stays only if no listener cancels its CreatureSpawnEvent.
     */
    public LivingEntity spawn(EntityType type, Location location, SpawnReason reason) {
        LivingEntity mob = new LivingEntity(type, location);
        // The mob is in the world's entity list before the event fires, so listeners can find it
        // there. Bukkit fires the spawn event before the entity is added.
        world.getEntities().add(mob);
        CreatureSpawnEvent event = new CreatureSpawnEvent(mob, reason);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            mob.remove();
        }
        return mob;
    }

    public void kill(Player killer, LivingEntity mob) {
        mob.setKiller(killer);
        System.out.println(killer.getName() + " killed " + mob.getType() + " #" + mob.getEntityId());
        pluginManager.callEvent(new EntityDeathEvent(mob));
        mob.remove();
    }

    /**
     * Offers every item on the ground to the player, as PlayerPickupItemEvent and then
     * EntityPickupItemEvent; an item that neither cancels goes into the player's inventory.
     */
    public void pickup(Player player) {
        for (Item item : items()) {
            PlayerPickupItemEvent old = new PlayerPickupItemEvent(player, item);
            pluginManager.callEvent(old);
            EntityPickupItemEvent event = new EntityPickupItemEvent(player, item);
            event.setCancelled(old.isCancelled());
            pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                player.getInventory().addItem(item.getItemStack());
                item.remove();
            }
            boolean gone = !world.getEntities().contains(item);
            System.out.println(player.getName() + (gone ? " picked up #" : " can't pick up #") + item.getEntityId());
        }
    }

    public void click(Player player, int slot, ClickType type) {
        Inventory open = player.getOpenInventory();
        if (open == null) {
            System.out.println(player.getName() + " has no inventory open");
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(player, open, slot, type);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && open.getItem(slot) != null) {
            player.getInventory().addItem(open.getItem(slot));
            open.setItem(slot, null);
            System.out.println(player.getName() + " took the item of slot " + slot + " out of " + ChatColor.stripColor(open.getTitle()));
        }
    }

    private void print(Inventory inventory) {
        if (inventory == null) {
            return;
        }
        System.out.println(ChatColor.stripColor(inventory.getTitle()) + ":");
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null && item.getType() != Material.STAINED_GLASS_PANE) {
                System.out.println("  " + i + ": " + ChatColor.stripColor(item.toString()));
            }
        }
    }

    public ConsoleCommandSender getConsole() {
        return console;
    }

    /**
     * Bukkit's Server has no getter without an argument. It offers getWorlds, a list, instead.
     */
    public World getWorld() {
        return world;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public String getVersion() {
        // A fixed string here, where Bukkit reports the build of the running server.
        return "git-Bukkit-stand-in (MC: 1.12.2)";
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    /**
     * Lookup here is case-sensitive, through the map's key, unlike Bukkit, whose getPlayerExact
     * ignores case.
     */
    @Override
    public Player getPlayerExact(String name) {
        return players.get(name);
    }

    @Override
    public World getWorld(String name) {
        // Only the one world named "world" exists in this stub, so any other name gives null.
        // Bukkit looks the name up among all loaded worlds.
        return world.getName().equals(name) ? world : null;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The owner is ignored and the size is not checked here. Bukkit keeps the owner as the
     * inventory's holder and throws IllegalArgumentException when the size is not a multiple of 9.
     */
    @Override
    public Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }
}
