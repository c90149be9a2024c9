/*
 * Collects the static helpers used around money drops. It covers random ranges and rounding,
 * marking a dropped item with a hidden amount and owner, reading those marks back, finding nearby
 * players, sound and particle feedback, pickup and loss messages, and arena membership. bindMoney
 * writes the lore prefixes that isRMItem, isOwner and getItemMoney parse, so these strings must
 * stay identical. The messages read the balance through Money, which therefore needs its economy
 * set up first.
 */
package ru.CyneNo.RichMobs.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.CyneNo.RichMobs.Config.Config;
import ru.CyneNo.RichMobs.Config.Lang;
import ru.CyneNo.RichMobs.NMS.NMS;
import ru.CyneNo.RichMobs.RichMobs;

public class DUtils {

	private static Random random = new Random();

	/**
	 * Cuts the list into consecutive chunks of targetSize, and the last chunk may be shorter: 7
	 * items with size 3 give ranges 0-3, 3-6 and 6-7. The chunks are subList views of the source
	 * list, and targetSize must be above zero for the loop to advance.
	 */
	public static <T> List<List<T>> split(List<T> list, final int targetSize) {
	    List<List<T>> lists = new ArrayList<List<T>>();
	    for (int i = 0; i < list.size(); i += targetSize) {
	        lists.add(list.subList(i, Math.min(i + targetSize, list.size())));
	    }
	    return lists;
	}
	
	//************************Рандом значений************************//
			public static double getRandDouble(double min, double max) {
			    // Gives a value from min up to, but excluding, max, since nextDouble lies in [0,
			    // 1): min 5, max 10 and a draw of 0.4 give 7.0.
			    double rand = min + (max - min) * random.nextDouble();
			    return rand;
			}
			
			/**
			 * Covers the same range in two steps and also works with a negative min: -3 to 2 with
			 * a draw of 0.5 gives -0.5.
			 */
			public static double getRandDoubleNega(double min, double max) {
			    double rand = random.nextDouble() * (max - min);
			    rand += min;
			    return rand;
			}
			
			// rounds to two decimal places
			public static double round2(double value) {
				// Truncates, then rounds half up by hand: 3.456 scales to 345.6, truncates to 345,
				// the remainder 0.6 lifts it to 346, and the result is 3.46.
				int scaled = (int)(value*100);
				if( value*100-(double)scaled >=0.5 )
					scaled += 1;
				return (double)scaled/100;
			}
			
			public static int randInt(int min, int max) {
				// Both ends are included, so randInt(0, 9) yields 0 through 9; a max below min
				// makes nextInt throw.
				return random.nextInt((max - min) + 1) + min;
			}

			public static ItemStack bindMoney(ItemStack item, double money, String name){
				
				// Builds a new stack from the template and edits that one, which leaves the passed
				// item's own meta untouched.
				ItemStack fakeitem_money = new ItemStack(item);
				ItemMeta immeta_fakeitem = fakeitem_money.getItemMeta();
				
				money = round2(money);
				
				String g_money = ""+money;
				
				// With g_int the amount is cut after rounding, so 7.99 becomes 7 in both the name
				// and the stored lore.
				if (Config.g_int){
					g_money = (int) money+"";
				}
				
				String dname = immeta_fakeitem.getDisplayName();
				dname = dname.replace("%money%", g_money);
				
				// Three random colour codes are appended, so two drops of equal amount usually end
				// up with different display names.
				dname+="§"+randInt(0, 9)+
						"§"+randInt(0, 9)+
						"§"+randInt(0, 9);
				
				List<String> g_lore = new ArrayList<String>();
				g_lore.add("§1§9§7§2§r§k"+g_money);
				
				if (Config.g_protect){
					g_lore.add("§1§9§8§9§r§k"+name);
				}
				
				immeta_fakeitem.setDisplayName(dname);
				immeta_fakeitem.setLore(g_lore);
				fakeitem_money.setItemMeta(immeta_fakeitem);
				
				return fakeitem_money;
			}
			
			/**
			 * An item counts as a money drop only if it has a display name and its first lore line
			 * starts with the amount prefix from bindMoney.
			 */
			public static boolean isRMItem(ItemStack item){
				ItemMeta meta = item.getItemMeta();
				
				if (meta == null){
				    return false;
				}
					
				if (meta.hasDisplayName() && meta.hasLore()){
					List<String> lore = meta.getLore();
					
					if (lore.size() > 0){
						String g_money = lore.get(0);
						
						if (g_money.startsWith("§1§9§7§2§r§k")){
							return true;
						}
					}
				}
				
				return false;
			}
			
			/**
			 * Denies the player only when the lore has exactly two lines and the second carries
			 * the owner prefix with another name, compared ignoring case. Items without lore or
			 * without that line are open to anyone.
			 */
			public static boolean isOwner(ItemStack item, Player player){
				
				ItemMeta meta = item.getItemMeta();
				if (!meta.hasLore()){
					return true;
				}
				
				List<String> g_lore = meta.getLore();
				
				if (g_lore.size() == 2){
					String g_owner_name = g_lore.get(1);
					if (g_owner_name.startsWith("§1§9§8§9§r§k")){
						String fakename = g_owner_name.replace("§1§9§8§9§r§k", "");
						if (!fakename.equalsIgnoreCase(player.getName())){
							return false;
						}
					}
				}
				
				
				return true;
			}
			
			/**
			 * Expects an item that passes isRMItem; if the first lore line is not a number after
			 * the prefix, parseDouble throws.
			 */
			public static double getItemMoney(ItemStack item){
				ItemMeta meta = item.getItemMeta();
				List<String> lore = meta.getLore();
				
				return Double.parseDouble(lore.get(0).replace("§1§9§7§2§r§k", ""));
			}
			
			/**
			 * Collects only online players who are in the same world as loc and strictly closer
			 * than range blocks.
			 */
			public static ArrayList<Player> getNearbyEntities(double range, Location loc) {
				ArrayList<Player> entlist = new ArrayList<Player>();  
					for(Player p : Bukkit.getOnlinePlayers()){
						// The world check comes first because Location.distance rejects locations
						// in different worlds.
						if (loc.getWorld().equals(p.getLocation().getWorld())){
							if (loc.distance(p.getLocation()) < range)
								entlist.add(p);
						}
					}
				return entlist;
			}
			
			public static void playSound(Player p){

				if (!Config.eff_s) return;
				
				// eff_s_name must match a Sound constant exactly, including case, or no sound
				// plays.
				Sound s;
				try {
					s = Sound.valueOf(Config.eff_s_name);
				} catch (IllegalArgumentException e) {
					return;
				}
				// Plays at the player's own location with volume and pitch 1, through the player's
				// own playSound.
				p.playSound(p.getLocation(), s, 1, 1);
			}
			
			public static void playEffect(Location loc) {
				
				if (!Config.eff_pe) return;
				
				// The configured name is upper-cased before lookup, while the sound name is used
				// exactly as written.
				ParticleEffect particle = ParticleEffect.valueOf(Config.eff_pe_name.toUpperCase());
				particle.display(0.3f, 0.5f, 0.3f, 0.1f, 50, loc, 50.0d);
			}
			
			public static void sendPickMsg(Player p, double value){
				value = DUtils.round2(value);
				
				String s = value+"";
				if (Config.g_int){
					s = (int)value+"";
				}
				
				String message = Lang.Money_Pickup.toMsg();
				// %s gets the rounded amount and %d the player's current balance, rounded; both
				// are literal replacements, not String.format.
				message = message.replace("%s", s);
				message = message.replace("%d", ""+DUtils.round2(Money.getBalans(p)));
				
				if (Config.msg_chat){
					p.sendMessage(message);
				}
				
				NMS nms = RichMobs.instance.getNMS();
				// On an unlisted server version nms is null, and only the chat message goes out.
				if (Config.msg_ab && nms != null){
					nms.sendActionBar(p, message);
				}
				
				// The chat, action bar and title settings are independent, so the same text can
				// appear in all three at once.
				if (Config.msg_title && nms != null){
					nms.sendTitles(p, message, "", 5, 30, 5);
				}
			}
			
			/**
			 * Formats and delivers exactly like sendPickMsg, but uses the Money_Loss text.
			 */
			public static void sendLossMsg(Player p, double value){
				value = DUtils.round2(value);
				
				String s = value+"";
				if (Config.g_int){
					s = (int)value+"";
				}
				
				String message = Lang.Money_Loss.toMsg();
				message = message.replace("%s", s);
				message = message.replace("%d", ""+DUtils.round2(Money.getBalans(p)));
				
				if (Config.msg_chat){
					p.sendMessage(message);
				}
				
				NMS nms = RichMobs.instance.getNMS();
				if (Config.msg_ab && nms != null){
					nms.sendActionBar(p, message);
				}
				
				if (Config.msg_title && nms != null){
					nms.sendTitles(p, message, "", 5, 30, 5);
				}
			}
			
			/**
			 * True when at least one online player is within 50 blocks in the same world.
			 */
			public static boolean check(Location loc) {
				ArrayList<Player> nearPlayer = getNearbyEntities(50, loc);
				if (nearPlayer.isEmpty()){
					return false;
				} else {
					return true;
				}
			}
			
			/**
			 * Players currently in an arena, filled by the arena listeners; a player stays in the
			 * set until a leave event removes them.
			 */
			private static Set<Player> arena = new HashSet<Player>();
			
			public static void addArena(Player p){
				arena.add(p);
			}
			
			public static void removeArena(Player p){
				arena.remove(p);
			}
			
			public static boolean isInArena(Player p){
				return arena.contains(p);
			}
			
}
