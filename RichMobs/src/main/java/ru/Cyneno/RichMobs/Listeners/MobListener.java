package ru.Cyneno.RichMobs.Listeners;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;

import ru.Cyneno.RichMobs.Hooks.MythicMobs.MythicMobz;
import ru.Cyneno.RichMobs.Hooks.MythicMobs.MythicMobz4;
import ru.CyneNo.RichMobs.Lang;
import ru.CyneNo.RichMobs.RichMobs;
import ru.Cyneno.RichMobs.Utils.Messages;
import ru.Cyneno.RichMobs.Utils.Other;

public class MobListener implements Listener {

    /**
     * Source of the config and of the per-mob tables mob_m and dialogs, the template item mobitem
     * and the locale used throughout.
     */
    RichMobs plugin;

    public MobListener(RichMobs instance) {
        plugin = instance;
    }

    /**
     * Shared by the drop-chance roll, the dialog choice and both range draws.
     */
    Random random = new Random();

    @EventHandler
    public void onSpawn(CreatureSpawnEvent e) {
        // A spawn has one reason, so at most one tag is set per mob, and only when the matching
        // Prevent option is on.
        if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG
                && plugin.getConfig().getBoolean("MobMoneySettings.PreventSpawnEggs"))
            e.getEntity().setMetadata("RichMobsEgg", new FixedMetadataValue(plugin, "yes"));
        else if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER
                && plugin.getConfig().getBoolean("MobMoneySettings.PreventMonsterSpawner"))
            e.getEntity().setMetadata("RichMobsSpawner", new FixedMetadataValue(plugin, "yes"));
        else if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SLIME_SPLIT
                && plugin.getConfig().getBoolean("MobMoneySettings.PreventSlimeSplit"))
            e.getEntity().setMetadata("RichMobsSlime", new FixedMetadataValue(plugin, "yes"));
        else if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.DISPENSE_EGG && plugin.getConfig().getBoolean("MobMoneySettings.PreventSpawnMobsByDispenser"))
            e.getEntity().setMetadata("RichMobsDispenser", new FixedMetadataValue(plugin, "yes"));
    }

    /**
     * Returns false when the mob carries a spawn tag and the killer lacks that tag's bypass
     * permission, and true for untagged mobs.
     */
    public boolean checkMeta(Entity e, Player p) {
        if (e.hasMetadata("RichMobsEgg") && !p.hasPermission("rm.bypass.spawn.egg"))
            return false;
        else if (e.hasMetadata("RichMobsSpawner") && !p.hasPermission("rm.bypass.spawn.spawner"))
            return false;
        else if (e.hasMetadata("RichMobsSlime") && !p.hasPermission("rm.bypass.spawn.slime"))
            return false;
        else if (e.hasMetadata("RichMobsDispenser") && !p.hasPermission("rm.bypass.spawn.dispenser"))
            return false;
        return true;
    }

    /**
     * True means the kill should not pay: the option is on and the player is in creative mode
     * without the bypass permission.
     */
    public boolean checkGM(Player p) {
        if (plugin.getConfig().getBoolean("MobMoneySettings.PreventCreativeMode"))
            if (p.getGameMode() == GameMode.CREATIVE && !p.hasPermission("rm.bypass.creative"))
                return true;
        return false;
    }

    public String getDialogs(String mobname) {
        List<String> dialogs = plugin.dialogs.get(mobname);
        if (dialogs != null) {
            int size = dialogs.size();
            // nextInt needs a positive bound, so each mob listed in dialogs must have at least one
            // line.
            int dialogIndex = random.nextInt(size);
            // Turns "&" colour codes into the section-sign form, e.g. "&aHi" becomes "§aHi".
            String colored = dialogs.get(dialogIndex).replaceAll("(&([a-z0-9]))", "§$2");
            return colored;
        } else return null;
    }

    public void Dialog(Location loc, String mobname) {
        final Hologram holo = HologramsAPI.createHologram(plugin, loc);
        holo.appendTextLine(this.getDialogs(mobname));
        // HoloTime is read as seconds and multiplied by 20 ticks, so a value of 3 deletes the
        // hologram after 60 ticks.
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                holo.delete();

            }
        }, 20L * plugin.getConfig().getInt("MobMoneySettings.HoloTime"));

    }


    @EventHandler
    public void onMobKill(EntityDeathEvent e) {

        // Only player kills can pay, and killed players are excluded on the next line.
        if (!(e.getEntity().getKiller() instanceof Player)) return;
        if ((e.getEntity()) instanceof Player) return;
        // Picks the hook class by the MythicMobs major version so mythic mobs are never paid here.
        if (Bukkit.getPluginManager().getPlugin("MythicMobs") != null) {
            if (Bukkit.getPluginManager().getPlugin("MythicMobs").getDescription().getVersion().startsWith("4")) {
                if (MythicMobz4.isMythicMob(e.getEntity())) return;
            } else {
                if (MythicMobz.isMythicMob(e.getEntity())) return;
            }
        }
        Player p = e.getEntity().getKiller();
        if (!checkMeta(e.getEntity(), p)) return;
        if (!p.hasPermission("rm.drops.mobs"))
            return;
        if (checkGM(p))
            return;
        if (plugin.getConfig().getStringList("MobMoneySettings.WorldsBlacklistMoney").contains(e.getEntity().getWorld().getName()))
            return;

        Entity ent = e.getEntity();
        // Mobs without an entry in mob_m pay nothing, and getAmountItems and getMoneyItem rely on
        // that entry existing.
        if (!plugin.mob_m.containsKey(e.getEntityType().name()))
            return;
        if (RichMobs.ma.contains(p))
            return;
        World w = e.getEntity().getWorld();

        // nextInt(100) yields 0 to 99, so a ChanceToDropMoney of 25 pays on 25 of 100 values.
        if (random.nextInt(100) < plugin.getConfig().getInt("MobMoneySettings.ChanceToDropMoney")) {
            if (plugin.getConfig().getBoolean("MobMoneySettings.EnableHolograms")) {
                // Raises the hologram to eye height so it floats at the mob's head.
                this.Dialog(e.getEntity().getLocation().add(0, e.getEntity().getEyeHeight(), 0), e.getEntityType().name());
            }
            if (plugin.getConfig().getBoolean("MobMoneySettings.EnableParticleEffect")) {
                Messages.setEffect(plugin.getConfig().getString("MobMoneySettings.ParticleEffect"), 15, ent.getLocation());
            }
            if (plugin.getConfig().getBoolean("MobMoneySettings.UseMoneyItem")) {
                // The item count is drawn once before the loop, and each item gets its own random
                // amount.
                for (int i = 0, amount = getAmountItems(e.getEntityType().name()); i < amount; i++) {
                    ItemStack newitem = getMoneyItem((ent.getType().toString()), p);
                    if (newitem != null) {
                        ItemMeta meta = newitem.getItemMeta();
                        List<String> lore = newitem.getItemMeta().getLore();
                        String multiplierString = Other.getMultiplier("Mob", p);
                        // The multiplier string is split on ":", and its second part is read as an
                        // integer.
                        int multiplier = Integer.parseInt(multiplierString.split(":")[1]);
                        String money = lore.get(0);
                        // Scales both stored copies of the amount, the lore value and the number
                        // in the display name, so they stay in step; with 2.5 and a multiplier of
                        // 2 both become 5.0.
                        double money2 = Double.parseDouble(money) * multiplier;
                        lore.set(0, Double.toString(money2));
                        String name = meta.getDisplayName().replace("Money[\u041c]", "");
                        double scaledMoney = Double.parseDouble(name) * multiplier;
                        meta.setDisplayName("Money[\u041c]" + Messages.round2(scaledMoney));
                        meta.setLore(lore);
                        newitem.setItemMeta(meta);
                        w.dropItem(ent.getLocation(), newitem);
                    }
                }
                return;
            } else {
                // getting min and max values
                String[] first = plugin.mob_m.get((ent.getType().toString())).split("-");
                String[] second = first[0].split(":");
                double max = Double.parseDouble(second[1]);
                double min = Double.parseDouble(second[0]);
                // result
                double result = min + (max - min) * random.nextDouble();
                // This doubling applies only to direct payment, not to money items.
                if (p.hasPermission("rm.double.mobs")) result *= 2;
                // add result
                Other.addMoney(p, result, "mob");
            }
        }
    }

    @EventHandler
    public void onItemSpawnEvent(ItemSpawnEvent e) {
        // Renaming is left to setCustomName, which acts only on items whose name carries the money
        // marker.
        if (e.isCancelled() || e.getEntity() == null)
            return;

        if (e.getEntity() != null)
            setCustomName(e.getEntity(), e.getEntity().getItemStack());
        return;
    }

    @EventHandler
    public void onHopper(InventoryPickupItemEvent e) {

        ItemStack item = e.getItem().getItemStack();
        String meta = item.getItemMeta().getDisplayName();
        // Hopper blocking happens only when PreventTransferMoneyItemByHopper is enabled.
        if (meta == null || item == null || !plugin.getConfig().getBoolean(
                "MobMoneySettings.PreventTransferMoneyItemByHopper"))
            return;
        // Only hopper inventories are stopped, and other inventories may still pick up money
        // items.
        if (meta.contains("Money[\u041c]") && e.getInventory().getType() == InventoryType.HOPPER) {
            e.setCancelled(true);
        }
        return;
    }

    /**
     * Moves the amount out of the stack's display name into a visible entity custom name built
     * from NameMoneyItem, leaving just the marker as the stack name. The lore, including the
     * amount line, is not changed here.
     */
    private void setCustomName(Item item, ItemStack stack) {
        String meta = item.getItemStack().getItemMeta().getDisplayName();
        if (meta == null || item == null || stack == null ||
                !plugin.getConfig().getBoolean(
                "MobMoneySettings.EnableVisibleNameOfMoneyItem"))
            return;

        if (meta.contains("Money[\u041c]")) {
            String name = meta.replace("Money[\u041c]", "");
            // Re-parsing and printing normalises the amount, e.g. "4.5" stays "4.5" and "4"
            // becomes "4.0" before it replaces %money%.
            double moneyz = Double.parseDouble(name);
            String newmoneyz = Double.toString(moneyz);
            ItemMeta im = stack.getItemMeta();
            im.setDisplayName("Money[\u041c]");
            stack.setItemMeta(im);
            item.setItemStack(stack);
            item.setCustomName(
                    plugin.getConfig().getString("MobMoneySettings.NameMoneyItem").replace("%money%", newmoneyz)
                            .replaceAll("(&([a-z0-9]))", "§$2"));
            item.setCustomNameVisible(true);

        }
    }

    public int getAmountItems(String mobname) {
        String[] first = plugin.mob_m.get(mobname).split("-");
        String[] second = first[1].split(":");
        int max = Integer.parseInt(second[1]);
        int min = Integer.parseInt(second[0]);

        // Inclusive draw: for "1:3", nextInt(3) gives 0 to 2, plus 1 gives 1 to 3 items.
        int result = random.nextInt((max - min) + 1) + min;
        return result;
    }

    /**
     * Reuses the money part of the same mob_m entry as direct payment, but writes the rounded
     * amount into the name and the lore instead of paying it.
     */
    private ItemStack getMoneyItem(final String mobname, Player p) {

        ItemStack moneyItem = plugin.mobitem;
        ItemMeta meta = moneyItem.getItemMeta();

        // getting min and max values
        String[] first = plugin.mob_m.get(mobname).split("-");
        String[] second = first[0].split(":");
        double max = Double.parseDouble(second[1]);
        double min = Double.parseDouble(second[0]);
        // result
        double result = min + (max - min) * random.nextDouble();

        // A zero draw, e.g. from a range of 0:0, yields no item, and the caller skips null.
        if (result == 0) return null;

        meta.setDisplayName("Money[\u041c]" + Messages.round2(result));
        List<String> lore = new ArrayList<>();
        lore.add(Messages.round2(result));

        if (plugin.getConfig().getBoolean("MobMoneySettings.EnableDropProtect")) {
            // The owner line is what onMoneyPickup checks to block other players.
            lore.add("Player:" + p.getName());
        }
        meta.setLore(lore);
        if (plugin.getConfig().getBoolean("MobMoneySettings.AddGlowToItem")) {
            // Adds a hidden-level enchant purely so the item renders with the enchant glow.
            meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
        }
        moneyItem.setItemMeta(meta);
        return moneyItem;
    }

    public Lang getLocale() { return plugin.locale;}

    @EventHandler
    public void onMoneyPickup(PlayerPickupItemEvent e) {
        if (e.getItem().getItemStack().hasItemMeta()) {
            ItemStack i = e.getItem().getItemStack();
            Player p = e.getPlayer();
            // An item is treated as money only if it has the marker name and lore, and other items
            // are picked up normally.
            if (i.hasItemMeta() && i.getItemMeta().getDisplayName() != null && i.getItemMeta().getDisplayName().contains("Money[\u041c]") && i.getItemMeta().hasLore()) {
                if (p.hasPermission("rm.pickup.mobs")) {
                    for (String s : i.getItemMeta().getLore()) {
                        // With drop protection on, only the named owner may take the item, and the
                        // pickup is cancelled for anyone else.
                        if (s.startsWith("Player:")) {
                            String name = s.split(":")[1];
                            if (!p.getName().equals(name)) {
                                e.setCancelled(true);
                                return;
                            }
                        }
                    }
                    double money = Other.getMoney(i);
                    // The pickup is cancelled and the entity removed, so the item never reaches
                    // the inventory and its value is credited instead.
                    e.setCancelled(true);
                    e.getItem().remove();
                    if (money == 0) return;
                    // add
                    Other.addMoney(p, money, "mob");
                } else e.setCancelled(true);
            }
        }
    }
}
