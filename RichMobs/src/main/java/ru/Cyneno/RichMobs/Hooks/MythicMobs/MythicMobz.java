/*
 * Pays players for MythicMobs kills, either straight to their balance or as dropped money items,
 * and handles those items until someone collects them. The death handler checks the killer in
 * turn: permission, creative mode, whether the mob is configured, the world blacklist, and the
 * arena sets. It then rolls the drop chance. On success it either drops getAmountItems items built
 * by getMoneyItem, or pays a random amount through Other.addMoney. Money items are recognised by
 * the "Money[Myth]" marker in their display name. The amount sits in the first lore line, with an
 * optional owner line after it. The spawn, pickup and hopper handlers act only on marked items.
 * Amounts and item counts come from the plugin's myth_m entry for the mob.
 */
package ru.Cyneno.RichMobs.Hooks.MythicMobs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.elseland.xikage.MythicMobs.API.Bukkit.Events.MythicMobDeathEvent;
import net.elseland.xikage.MythicMobs.MythicMobs;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.CyneNo.RichMobs.RichMobs;
import ru.Cyneno.RichMobs.Utils.Messages;
import ru.Cyneno.RichMobs.Utils.Other;

public class MythicMobz implements Listener
{
  RichMobs plugin;
  /**
   * One Random is shared by the chance roll, the item count and every money amount.
   */
  Random mx = new Random();
  
  public MythicMobz(RichMobs instance)
  {
    this.plugin = instance;
  }
  
  public static boolean isMythicMob(Entity e)
  {
    // Static, so callers can test an entity without a listener instance. It asks the MythicMobs
    // mob API directly.
    if (MythicMobs.plugin.getAPI().getMobAPI().isMythicMob(e)) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns true to block the reward. All three must hold: the creative-mode option is on, the
   * player is in creative, and the player lacks the bypass permission.
   */
  public boolean checkGM(Player p)
  {
    if ((this.plugin.getConfig().getBoolean("MythicMobMoneySettings.PreventCreativeMode")) && (p.getGameMode() == GameMode.CREATIVE) && (!p.hasPermission("rm.bypass.creative"))) {
      return true;
    }
    return false;
  }
  
  @EventHandler
  public void onMyhicRIP(MythicMobDeathEvent e)
  {
    if (!(e.getKiller() instanceof Player)) {
      return;
    }
    Player p = (Player)e.getKiller();
    // The mob's internal type name is the key into myth_m, so every later parse depends on the
    // entry for this exact name.
    String id = e.getMob().getType().getInternalName();
    if (!p.hasPermission("rm.drops.mythicmobs")) {
      return;
    }
    if (checkGM(p)) {
      return;
    }
    // A mob with no myth_m entry yields nothing. This check also guarantees that the get calls
    // further down never return null.
    if (!this.plugin.myth_m.containsKey(id)) {
      return;
    }
    if (this.plugin.getConfig().getStringList("MythicMobMoneySettings.WorldsBlacklistMoney").contains(e.getEntity().getWorld().getName())) {
      return;
    }
    if (RichMobs.ma.contains(p)) {
      return;
    }
    if (RichMobs.ama.contains(p)) {
      return;
    }
    
    Location loc = e.getMob().getLivingEntity().getLocation();
    World w = loc.getWorld();
    // nextInt(100) is 0..99 and the test is <, so a chance of 30 drops on 30 of 100 rolls and 100
    // or more always drops.
    if (this.mx.nextInt(100) < this.plugin.getConfig().getInt("MythicMobMoneySettings.ChanceToDropMoney"))
    {
      if (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableParticleEffect")) {
        Messages.setEffect(this.plugin.getConfig().getString("MobMoneySettings.ParticleEffect"), 15, loc);
      }
      if (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.UseMoneyItem"))
      {
        // Each of the amount items gets its own random value from getMoneyItem. Items that come
        // back null are skipped, so fewer items than amount may drop.
        int amount = getAmountItems(id);
        for (int i = 0; i < amount; i++)
        {
          ItemStack newitem = getMoneyItem(id, p);
          if (newitem != null)
          {
            ItemMeta meta = newitem.getItemMeta();
            List<String> lore = newitem.getItemMeta().getLore();
            String multiplierString = Other.getMultiplier("MythicMob", p);
            // The field after the first colon of the multiplier string is parsed as an int. A
            // second field of 2 doubles both the lore value and the shown name.
            int multiplier = Integer.parseInt(multiplierString.split(":")[1]);
            
            String money = lore.get(0);
            double money2 = Double.parseDouble(money) * multiplier;
            lore.set(0, Double.toString(money2));
            
            String name = meta.getDisplayName().replace("Money[Myth]", "");
            double scaledMoney = Double.parseDouble(name) * multiplier;
            meta.setDisplayName("Money[Myth]" + Messages.round2(scaledMoney));
            
            meta.setLore(lore);
            newitem.setItemMeta(meta);
            w.dropItem(loc, newitem);
          }
        }
        // Returning here means item mode never also pays directly.
        return;
      }
      String[] first = this.plugin.myth_m.get(id).split("-");
      String[] second = first[0].split(":");
      double max = Double.parseDouble(second[1]);
      double min = Double.parseDouble(second[0]);
      // This is a uniform value from the money part of the entry. For "2:6-1:3", min is 2 and max
      // is 6, and a nextDouble of 0.25 gives 2 + 4 × 0.25 = 3.0.
      double result = min + (max - min) * this.mx.nextDouble();
      // The double-money permission applies only to direct payment; dropped items use the
      // multiplier instead.
      if (p.hasPermission("rm.double.mythicmobs")) {
        result *= 2.0D;
      }
      Other.addMoney(p, result, "myth");
    }
  }
  
  // Mob entry format: "minMoney:maxMoney-minItems:maxItems"
  public int getAmountItems(String mobname)
  {
    // Reads the part after "-". nextInt(max - min + 1) + min is inclusive at both ends, so "1:3"
    // gives 1, 2 or 3. If max is below min, the bound is not positive and nextInt throws
    // IllegalArgumentException.
    String[] first = this.plugin.myth_m.get(mobname).split("-");
    String[] second = first[1].split(":");
    int max = Integer.parseInt(second[1]);
    int min = Integer.parseInt(second[0]);
    int result = this.mx.nextInt(max - min + 1) + min;
    return result;
  }
  
  private ItemStack getMoneyItem(String mobname, Player p)
  {
    ItemStack ix = this.plugin.mythitem;
    ItemMeta meta = ix.getItemMeta();
    String[] first = this.plugin.myth_m.get(mobname).split("-");
    String[] second = first[0].split(":");
    double max = Double.parseDouble(second[1]);
    double min = Double.parseDouble(second[0]);
    double result = min + (max - min) * this.mx.nextDouble();
    // The result is zero when both bounds are zero. For example, "0:0-1:3" always returns null, so
    // no item drops.
    if (result == 0.0D) {
      return null;
    }
    meta.setDisplayName("Money[Myth]" + Messages.round2(result));
    
    List<String> lore = new ArrayList<>();
    lore.add(Messages.round2(result));
    if (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableDropProtect")) {
      // The owner line is read back by onMoneyPickup, which refuses the item to any other player
      // name.
      lore.add("Player:" + p.getName());
    }
    meta.setLore(lore);
    if (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.AddGlowToItem")) {
      // Adds an enchantment so the item shows the enchantment glint.
      meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
    }
    ix.setItemMeta(meta);
    return ix;
  }
  
  @EventHandler
  public void onMoneyPickup(PlayerPickupItemEvent e)
  {
    if (e.getItem().getItemStack().hasItemMeta())
    {
      ItemStack i = e.getItem().getItemStack();
      Player p = e.getPlayer();
      // Acts only on stacks whose name contains the marker and that have lore; other items pick up
      // normally.
      if ((i.hasItemMeta()) && (i.getItemMeta().getDisplayName() != null) && (i.getItemMeta().getDisplayName().contains("Money[Myth]")) && (i.getItemMeta().hasLore()))
      {
        if (p.hasPermission("rm.pickup.mythicmobs"))
        {
          for (String s : i.getItemMeta().getLore()) {
            if (s.startsWith("Player:"))
            {
              // The owner name is whatever follows the first colon. A player with a different name
              // gets a cancelled pickup and the item stays on the ground.
              String name = s.split(":")[1];
              if (!p.getName().equals(name))
              {
                e.setCancelled(true);
                return;
              }
            }
          }
          double money = Other.getMoney(i);
          e.setCancelled(true);
          // The pickup is cancelled and the entity removed, so the item never reaches the
          // inventory; its value is credited instead.
          e.getItem().remove();
          // A zero value still removes the item but pays nothing.
          if (money == 0.0D) {
            return;
          }
          Other.addMoney(p, money, "myth");
        }
        else
        {
          e.setCancelled(true);
        }
      }
    }
  }
  
  @EventHandler
  public void onItemSpawnEvent(ItemSpawnEvent e)
  {
    if ((e.isCancelled()) || (e.getEntity() == null)) {
      return;
    }
    if (e.getEntity() != null) {
      setCustomName(e.getEntity(), e.getEntity().getItemStack());
    }
  }
  
  @EventHandler
  public void onHopper(InventoryPickupItemEvent e)
  {
    ItemStack item = e.getItem().getItemStack();
    String meta = item.getItemMeta().getDisplayName();
    // Cancels only moves into hopper inventories, and only while the option is on.
    if ((meta != null) && (item != null) && 
      (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.PreventTransferMoneyItemByHopper")) && 
      (meta.contains("Money[Myth]")) && (e.getInventory().getType() == InventoryType.HOPPER)) {
      e.setCancelled(true);
    }
  }
  
  private void setCustomName(Item item, ItemStack is)
  {
    String meta = item.getItemStack().getItemMeta().getDisplayName();
    if ((meta != null) && (item != null) && (is != null) && 
      (this.plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableVisibleNameOfMoneyItem")) && 
      (meta.contains("Money[Myth]")))
    {
      // The amount moves from the stack name into the entity's custom name. A name ending in
      // "12.50" shows 12.5. The stack is renamed to the bare marker, and its lore, which still
      // holds the amount, is left as it was.
      String name = meta.replace("Money[Myth]", "");
      double moneyz = Double.parseDouble(name);
      String newmoneyz = Double.toString(moneyz);
      ItemMeta im = is.getItemMeta();
      im.setDisplayName("Money[Myth]");
      is.setItemMeta(im);
      item.setItemStack(is);
      
      // Replaces %money%, then turns "&" followed by a lowercase letter or digit into a
      // section-sign colour code. "&aGold" becomes "§aGold"; "&A" stays unchanged.
      item.setCustomName(this.plugin.getConfig().getString("MythicMobMoneySettings.NameMoneyItem").replace("%money%", newmoneyz).replaceAll("(&([a-z0-9]))", "§$2"));
      item.setCustomNameVisible(true);
    }
  }
}
