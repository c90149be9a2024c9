/*
 * Turns a money pickup into player feedback. Each of three near-identical methods fills the
 * locale's chat, action bar and title templates with the rounded amount and the new balance. It
 * sends each channel only when that channel's config switch is on and the player holds the
 * matching rm.msg permission, then plays a configured sound. The three differ only in which locale
 * keys and config section they read. Action bars, titles and effects are handed to the plugin's
 * getNMS() object, and the class-wide plugin field must be set before first use.
 */
package ru.Cyneno.RichMobs.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import ru.CyneNo.RichMobs.RichMobs;

public class Messages {
    public static void checkMsg(Player p, Double money, Double babki) {
        // Templates use %money% for the amount just added and %newmoney% for the balance after it.
        // Both values come from round2, whose output holds no $ or backslash, so replaceAll's
        // replacement syntax leaves them literal.
        String msgchat = plugin.getLocale().get("MobMoneyChatMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
        String msgab = plugin.getLocale().get("MobMoneyActionBarMessage")
                .replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
                
        if (plugin.getConfig().getBoolean("MobMoneySettings.PickUpChatMessage")  && p.hasPermission("rm.msg.chat")) {
            // Chat text has its & color codes translated here, while the action bar text is passed
            // on untranslated.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msgchat));
        }
        
        if (plugin.getConfig().getBoolean("MobMoneySettings.PickUpActionBarMessage")  && p.hasPermission("rm.msg.actionbar")) {
            sendActionBar(p, msgab);
        }
        
        if (plugin.getConfig().getBoolean("MobMoneySettings.PickUpTitlesMessage")  && p.hasPermission("rm.msg.titles")) {
        	// Titles convert & codes by regex instead. Only an & followed by a lowercase letter or
        	// digit becomes §, so "&a" becomes "§a" while "&L" stays as typed. The timing
        	// arguments 5, 40 and 5 are passed through as fade-in, stay and fade-out.
        	sendTitles(p, plugin.getLocale().get("MobMoneyTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), plugin.getLocale().get("MobMoneySubTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), 5, 40, 5);
        }
        
        if (plugin.getConfig().getBoolean("MobMoneySettings.EnablePickUpSound")) {
            // The sound name must match a Sound constant exactly, since Sound.valueOf throws
            // IllegalArgumentException otherwise. It plays at the player's own location with
            // volume 5 and pitch 1, and needs no permission.
            p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("MobMoneySettings.PickUpSound")), 5.0F, 1.0F);
        } 
      }
    
    /**
     * Same steps as checkMsg, reading the MythicMob locale keys and the MythicMobMoneySettings
     * section.
     */
    public static void checkMythMsg(Player p, Double money, Double babki) {
        String msgchat = plugin.getLocale().get("MythicMobMoneyChatMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
        String msgab = plugin.getLocale().get("MythicMobMoneyActionBarMessage")
                .replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
                
        if (plugin.getConfig().getBoolean("MythicMobMoneySettings.PickUpChatMessage")  && p.hasPermission("rm.msg.chat")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msgchat));
        }
        
        if (plugin.getConfig().getBoolean("MythicMobMoneySettings.PickUpActionBarMessage")  && p.hasPermission("rm.msg.actionbar")) {
            sendActionBar(p, msgab);
        }
        
        if (plugin.getConfig().getBoolean("MythicMobMoneySettings.PickUpTitlesMessage")  && p.hasPermission("rm.msg.titles")) {
        	sendTitles(p, plugin.getLocale().get("MythicMobMoneyTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), plugin.getLocale().get("MythicMobMoneySubTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), 5, 40, 5);
        }
        
        if (plugin.getConfig().getBoolean("MythicMobMoneySettings.EnablePickUpSound")) {
            p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("MythicMobMoneySettings.PickUpSound")), 5.0F, 1.0F);
        } 
      }
    
    /**
     * Same steps as checkMsg, reading the Player locale keys and the PlayerMoneySettings section.
     */
    public static void checkPlMsg(Player p, Double money, Double babki) {
        String msgchat = plugin.getLocale().get("PlayerMoneyChatMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
        String msgab = plugin.getLocale().get("PlayerMoneyActionBarMessage")
                .replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki));
                
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.PickUpChatMessage")  && p.hasPermission("rm.msg.chat")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', msgchat));
        }
        
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.PickUpActionBarMessage")  && p.hasPermission("rm.msg.actionbar")) {
            sendActionBar(p, msgab);
        }
        
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.PickUpTitlesMessage")  && p.hasPermission("rm.msg.titles")) {
        	sendTitles(p, plugin.getLocale().get("PlayerMoneyTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), plugin.getLocale().get("PlayerMoneySubTitleMessage").replaceAll("%money%", round2(money)).replaceAll("%newmoney%", round2(babki)).replaceAll("(&([a-z0-9]))", "§$2"), 5, 40, 5);
        }
        
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnablePickUpSound")) {
            p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("PlayerMoneySettings.PickUpSound")), 5.0F, 1.0F);
        } 
      }
    
    /**
     * Unlike the plugin field, these delegating methods read RichMobs.instance on every call.
     */
    public static void setEffect(String effect, Integer amount, Location loc) {
    	RichMobs.instance.getNMS().setEffect(effect, amount, loc);
      }
    
    public static void sendActionBar(Player p, String message)
    {
      RichMobs.instance.getNMS().sendActionBar(p, message);
    }
    
    public static void sendTitles(Player player, String titleText, String subtitleText, int fadeIn, int stay, int fadeOut)
    {
    	RichMobs.instance.getNMS().sendTitles(player, titleText, subtitleText, fadeIn, stay, fadeOut);
    }
    
    /**
     * Rounds to two decimals. Example: 2.346 becomes 234.6, truncates to 234, and
     * the fraction 0.6 rounds up, giving "2.35". Double.toString drops trailing zeros ("2.3"), and
     * from 1e7 upward it uses exponent form ("1.0E7").
     */
    public static String round2(double value) {
        value *= 100.0D;
        // The cast truncates toward zero, and the next line adds one when the dropped fraction is
        // at least half.
        int i = (int)value;
        value = ((value - i >= 0.5D) ? (i + 1) : i);
        return Double.toString(value / 100.0D);
      }
    
    /**
     * This is captured once at class initialization, so RichMobs.instance must already be set when
     * this class is first used.
     */
    static RichMobs plugin = RichMobs.instance;
  }
