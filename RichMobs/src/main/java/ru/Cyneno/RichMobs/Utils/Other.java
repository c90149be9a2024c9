/*
 * Credits a player through the plugin's econ object and routes the amount and resulting balance to
 * the matching Messages method. It also derives money from item lore and a multiplier from config
 * permissions.
 */
package ru.Cyneno.RichMobs.Utils;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.NumberConversions;

import ru.CyneNo.RichMobs.RichMobs;

public class Other {
    public static void addMoney(Player p, double money, String type) {
        plugin.econ.depositPlayer(p, money);
        double babki = plugin.econ.getBalance(p);
        // Type must be "mob", "play" or "myth"; any other value still deposits the money but sends
        // no message.
        if (type.equals("mob"))
          Messages.checkMsg(p, money, babki); 
        if (type.equals("play"))
            Messages.checkPlMsg(p, money, babki); 
        if (type.equals("myth"))
            Messages.checkMythMsg(p, money, babki); 
      }
    
    public static double getMoney(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        if (meta == null)
          return 0.0D; 
        List<String> lore = meta.getLore();
        if (lore == null || lore.size() == 0)
          return 0.0D; 
        // A non-numeric first lore line gives 0, and lore "2.5" on a stack of 4 yields 10.0.
        double value = NumberConversions.toDouble(lore.get(0));
        return value * item.getAmount();
      }
    
    public static String getMultiplier(String type, Player p) {
        String result = "Default:1";
        for (String perm : plugin.getConfig().getConfigurationSection(type + "MoneySettings.Multipliers").getKeys(false)) {
          // Later matching keys overwrite earlier ones, so the last held permission in section
          // order wins, giving for example "vip:2". The Multipliers section must exist.
          if (p.hasPermission("rm.multipliers." + perm))
            result = perm + ":" + plugin.getConfig()
            .getInt(type + "MoneySettings.Multipliers." + perm); 
        } 
        return result;
      }
    
    static RichMobs plugin = RichMobs.instance;
  }
