/*
 * Turns MythicMobs kills into money, either paid straight to the killer or dropped as marked item
 * stacks that pay out when a player picks them up. The kill handler reads settings from
 * MoneyManager.getMythics() and checks permissions. It then rolls chance, multiplier, item count
 * and amounts, and either calls Money.give or drops items whose first lore line carries the
 * amount. The other handlers recognise those items by that first-line prefix: they name them on
 * spawn, keep hoppers from taking them, and pay out and remove them on player pickup. An optional
 * second lore line names the only player allowed to collect.
 */
package ru.CyneNo.RichMobs.Hooks.MythicMobs;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.api.bukkit.events.MythicMobDeathEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import ru.CyneNo.RichMobs.Money.MoneyManager;
import ru.CyneNo.RichMobs.Money.MythicSettings;
import ru.CyneNo.RichMobs.Money.RichMob;
import ru.CyneNo.RichMobs.RichMobs;
import ru.CyneNo.RichMobs.Utils.DUtils;
import ru.CyneNo.RichMobs.Utils.Messages;
import ru.CyneNo.RichMobs.Utils.Money;
import ru.CyneNo.RichMobs.Utils.Other;

/**
 * One Random is shared by every handler for chance rolls, item counts, amounts and the lore tag.
 */
public class MythicMobz4 implements Listener {
  RichMobs plugin = RichMobs.instance;
  Random r = new Random();

  public static boolean isMythicMob(Entity e) {
    if (MythicMobs.inst().getAPIHelper().isMythicMob(e))
      return true;
    return false;
  }

  @EventHandler
  public void onMobKill(MythicMobDeathEvent e) {
    // Kills with no player killer pay nothing.
    if (!(e.getKiller() instanceof Player))
      return;

    Player p = (Player) e.getKiller();

    String id = e.getMob().getType().getInternalName();
    MythicSettings ms = MoneyManager.getMythics();
    if (!ms.getMobs().containsKey(id))
      return;
    if (!p.hasPermission("rm.drops.mythicmobs"))
      return;
    if (p.getGameMode() == GameMode.CREATIVE && !ms.isDropCreative())
      return;
    if (!ms.getDropWorlds().contains(e.getEntity().getWorld()))
      return;
    if (ms.getDropPlugins().get("AdvancedMobArena") || ms.getDropPlugins().get("MobArena")) {
      if (DUtils.isInArena(p))
        return;
    }
    RichMob rm = ms.getMobs().get(id);
    World w = e.getEntity().getWorld();
    // The roll is 0 to 99, so a chance of 30 passes on 30 of 100 values; 100 or more always passes
    // and 0 never does.
    if (r.nextInt(100) < rm.getChance()) {
      int mult = 1;
      // Each matching permission overwrites mult, so the last match in the map's iteration order
      // wins, not the largest; with no match it stays 1.
      for (String perm : ms.getDropMultipliers().keySet()) {
        if (p.hasPermission("rm.multipliers." + perm)) {
          mult = ms.getDropMultipliers().get(perm);
        }
      }
      int min_i = rm.getMinItems();
      int max_i = rm.getMaxItems();
      // The range is inclusive: min 2 and max 4 give nextInt(3) + 2, so 2 to 4 items.
      int items = r.nextInt(max_i - min_i + 1) + min_i;
      if (ms.isItemEnabled()) {
        for (int i = 0; i < items; i++) {
          double min_mon = rm.getMinMoney();
          double max_mon = rm.getMaxMoney();
          double money = Other.getRandDouble(min_mon, max_mon);
          // The amount is multiplied first, then rounded by Other.round2, then truncated toward
          // zero when IntegersOnly is set, so 7.9 becomes 7.
          money *= mult;

          money = Other.round2(money);
          if (plugin.configMain.getConfig().getBoolean("General.IntegersOnly"))
            money = (int) money;
          ItemStack item = ms.getItemMaterial();
          if (item.getType() == Material.SKULL_ITEM) {
            SkullMeta sm = (SkullMeta) item.getItemMeta();
            if (ms.isItemTextureEnabled()) {
              String texture = ms.getItemTextureURL();
              // Skull texture is applied by setting the meta's private profile field
              GameProfile profile = new GameProfile(UUID.randomUUID(), null);
              // Builds the textures property as Base64 of a JSON string holding the configured
              // skin URL, the form a skull profile's textures value takes.
              byte[] encodedData = Base64.getEncoder()
                .encode(String.format("{textures:{SKIN:{url:\"%s\"}}}", texture).getBytes());
              profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
              Field profileField = null;
              try {
                // If the field lookup or set fails, the stack trace is printed and the meta is
                // still written back at the end, only without the custom texture.
                profileField = sm.getClass().getDeclaredField("profile");
                profileField.setAccessible(true);
                profileField.set(sm, profile);
              } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
                e1.printStackTrace();
              }
            } else {
              sm.setOwner(ms.getItemSkin());
            }
            item.setItemMeta(sm);
          }
          ItemMeta meta = item.getItemMeta();
          List<String> lore = new ArrayList<String>();
          if (plugin.configMain.getConfig().getBoolean("General.IntegersOnly")) {
            int money2 = (int) money;
            meta.setDisplayName(
              ms.getItemName().replace("%money%", "" + money2));
            // This line must stay first in the lore, because the other handlers check index 0 for
            // the prefix and parse the rest with Double.parseDouble.
            lore.add("z1Money:" + money2);
          } else {
            meta.setDisplayName(
              ms.getItemName().replace("%money%", "" + money));
            lore.add("z1Money:" + money);
          }
          // The protection line goes at index 1, which is where onMoneyPickup looks for it.
          if (ms.isDropProtected())
            lore.add("z1Protect:" + p.getName());
          // A random tag from 0 to 998 usually makes equal-value drops differ in lore, so they
          // stay separate entities instead of merging into one stack.
          lore.add("" + this.r.nextInt(999));
          meta.setLore(lore);
          item.setItemMeta(meta);
          if (ms.isItemEnchanted())
            item.addUnsafeEnchantment(Enchantment.LUCK, 1);
          // Each loop turn drops one stack at the mob's location with its own rolled amount.
          w.dropItem(e.getEntity().getLocation(), item);
        }
      } else {
        double min_mon = rm.getMinMoney();
        double max_mon = rm.getMaxMoney();
        double money = Other.getRandDouble(min_mon, max_mon);
        money *= mult;
        money = Other.round2(money);
        if (this.plugin.configMain.getConfig().getBoolean("General.IntegersOnly"))
          money = (int) money;
        // With items disabled, a single amount is rolled regardless of the item count and paid
        // directly.
        Money.give(p, money);
        Messages.sendMessages(p, money, "MythicMobs", ms.isMsgChatEnabled(), ms.isMsgActionEnabled(),
          ms.isMsgTitleEnabled());
      }
      // The effect plays on every successful chance roll, in either mode.
      if (ms.isEffectEnabled())
        Messages.setEffect(ms.getEffectName(), 15, e.getEntity().getLocation());
    }
  }

  @EventHandler(ignoreCancelled = true)
  public void onItemSpawnEvent(ItemSpawnEvent e) {
    if (e.getEntity() == null)
      return;
    ItemStack item = e.getEntity().getItemStack();
    if (item.hasItemMeta() && item.getItemMeta().hasLore() &&
      item.getItemMeta().getLore().get(0).startsWith("z1Money:")) {
      // Shows the item's display name, which includes the amount, as a visible floating name over
      // the dropped entity.
      e.getEntity().setCustomName(item.getItemMeta().getDisplayName());
      e.getEntity().setCustomNameVisible(true);
    }
  }

  @EventHandler
  public void onHopper(InventoryPickupItemEvent e) {
    if (e.getInventory().getType() != InventoryType.HOPPER)
      return;
    ItemStack item = e.getItem().getItemStack();
    // Cancelling keeps hoppers from collecting money items, so they can only be cashed in by a
    // player picking them up.
    if (item.hasItemMeta() && item.getItemMeta().hasLore() &&
      item.getItemMeta().getLore().get(0).startsWith("z1Money:"))
      e.setCancelled(true);
  }

  @EventHandler
  public void onMoneyPickup(PlayerPickupItemEvent e) {
    if (!e.getItem().getItemStack().hasItemMeta())
      return;
    ItemStack item = e.getItem().getItemStack();
    Player p = e.getPlayer();
    MythicSettings ms = MoneyManager.getMythics();
    if (item.hasItemMeta() && item.getItemMeta().hasLore() &&
      item.getItemMeta().getLore().get(0).startsWith("z1Money:")) {
      // The event is cancelled before the owner check, so a non-owner never receives the item and
      // it stays on the ground.
      e.setCancelled(true);
      if (item.getItemMeta().getLore().size() >= 2) {
        if (item.getItemMeta().getLore().get(1).startsWith("z1Protect:")) {
          String owner = item.getItemMeta().getLore().get(1).replace("z1Protect:", "");
          if (!p.getName().equals(owner))
            return;
        }
      }
      // The payout comes from the lore line rather than from the display name.
      double money = Double.parseDouble(
        item.getItemMeta().getLore().get(0).replace("z1Money:", ""));
      Money.give(p, money);
      try {
        if (ms.isSoundEnabled())
          p.playSound(p.getLocation(), Sound.valueOf(ms.getSoundName()), 0.5F, 0.5F);
      } catch (IllegalArgumentException ex) {
        // an unknown sound name plays nothing
      }
      Messages.sendMessages(p, money, "MythicMobs", ms.isMsgChatEnabled(), ms.isMsgActionEnabled(),
        ms.isMsgTitleEnabled());
      // The cancelled pickup leaves the entity in the world, so it is removed here; without this
      // step the same item could pay out again.
      e.getItem().remove();
    }
  }
}
