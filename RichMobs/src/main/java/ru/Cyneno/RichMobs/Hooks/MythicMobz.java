/*
 * Turns MythicMobs kills into money for the killer, either paid straight away or dropped as marked
 * items that are cashed in on pickup. onMyhicRIP filters each kill by permission, creative mode,
 * the configured mob list, a world blacklist and the sets RichMobs.ma and RichMobs.ama, then rolls
 * the drop chance. Per-mob ranges come from plugin.myth_m and are parsed the same way by
 * onMyhicRIP, getAmountItems and getMoneyItem. Money items are recognised by a fixed marker prefix
 * in the display name: onItemSpawnEvent relabels them as they land, onMoneyPickup credits and
 * removes them, and onHopper can stop hoppers from taking them.
 */
package ru.Cyneno.RichMobs.Hooks;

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
	Random mx = new Random();
	
	public MythicMobz(RichMobs instance)
	{
		this.plugin = instance;
	}
	
	/**
	 * Asks the MythicMobs mob API whether the entity is one of its registered mobs.
	 */
	public static boolean isMythicMob(Entity e)
	{
		if (MythicMobs.plugin.getAPI().getMobAPI().isMythicMob(e)) {
		  return true;
		}
		
		return false;
	}
	
	/**
	 * True means the kill should be ignored: creative prevention is on in config, the player is in
	 * creative mode and lacks rm.bypass.creative.
	 */
	public boolean checkGM(Player p)
	{
		if (plugin.getConfig().getBoolean("MythicMobMoneySettings.PreventCreativeMode"))
			if (p.getGameMode() == GameMode.CREATIVE)
				if (!p.hasPermission("rm.bypass.creative"))
					return true;
		
		return false;
	}
	
	@EventHandler
	public void onMyhicRIP(MythicMobDeathEvent e)
	{	
		if (!(e.getKiller() instanceof Player)) return;
		
		final Player p = (Player) e.getKiller();
		final String id = e.getMob().getType().getInternalName();
		
		if (!p.hasPermission("rm.drops.mythicmobs")) return;
		
		if (checkGM(p)) return;
		
		// Имеется ли моб в списке?
		if (!plugin.myth_m.containsKey(id))
			return;
		
		if (plugin.getConfig().getStringList("MythicMobMoneySettings.WorldsBlacklistMoney").contains(e.getEntity().getWorld().getName()))
			return;
		
		if (RichMobs.ma.contains(p)) return;
		
		if (RichMobs.ama.contains(p)) return;
		
		final Location loc = e.getMob().getLivingEntity().getLocation();
		final World w = loc.getWorld();
		
		// nextInt(100) yields 0 to 99, so a ChanceToDropMoney of 30 succeeds on rolls 0 to 29,
		// which is 30 percent; 100 always succeeds and 0 never does.
		if (mx.nextInt(100) < plugin.getConfig().getInt("MythicMobMoneySettings.ChanceToDropMoney"))
		{
			
			if (plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableParticleEffect"))	
				Messages.setEffect(plugin.getConfig().getString("MobMoneySettings.ParticleEffect"), 15, loc);				
			
			
			
			// Если нужно выдавать деньги в качестве items
			if (plugin.getConfig().getBoolean("MythicMobMoneySettings.UseMoneyItem"))
			{			
				// Выкидываем деньги
				int amount = getAmountItems(id);
				// Each item gets its own random amount from getMoneyItem, so three items from one
				// kill can carry different sums.
				for (int i = 0; i < amount; i++)
				{
					ItemStack newitem = getMoneyItem(id, p); 
					if (newitem != null)
					{
						ItemMeta meta = newitem.getItemMeta();
						List<String> lore = newitem.getItemMeta().getLore();
						// Only the part after the first colon of the multiplier string is used,
						// parsed as an int; with multiplier 2, a lore amount of 4.5 becomes 9.0.
						String multiplierString = Other.getMultiplier("MythicMob", p);
						int multiplier = Integer.parseInt(multiplierString.split(":")[1]);
						String money = lore.get(0);
						double money2 = Double.parseDouble(money) * multiplier;
						lore.set(0, Double.toString(money2));
						
						// The display name holds the marker plus the rounded amount, so the amount
						// is recovered by stripping the marker, then scaled and written back the
						// same way.
						String name = meta.getDisplayName().replace("RichMobsMythicItemMotherfuckaCykaBlyat", "");
						double scaledMoney = Double.parseDouble(name) * multiplier;
						meta.setDisplayName("RichMobsMythicItemMotherfuckaCykaBlyat"+Messages.round2(scaledMoney)); 
						meta.setLore(lore);
						newitem.setItemMeta(meta);
						
						w.dropItem(loc, newitem);
					}
				}
				// Returning here means the item mode and the direct payment below never both
				// happen for one kill.
				return;		
			}
			
			// The myth_m value has the form money range, dash, item count range, such as 5:10-1:3;
			// first[0] gives the money range min 5 and max 10.
			String[] first = plugin.myth_m.get(id).split("-");
			String[] second = first[0].split(":");
			
			double max = Double.parseDouble(second[1]);
			double min = Double.parseDouble(second[0]);
			// The result falls in [min, max); for 5:10 a random 0.4 gives 5 + 5 * 0.4 = 7.0.
			double result = min + (max - min) * mx.nextDouble();
			
			// Если имеется двойной доход с мифик мобов
    		if (p.hasPermission("rm.double.mythicmobs")) result = result * 2;
    		
			// Выдаем деньги игроку
			Other.addMoney(p, result, "myth");
		}
		
	}
	
	/**
	 * Reads the item count range after the dash; for 5:10-1:3, nextInt(3) + 1 gives 1, 2 or 3
	 * items, both ends included.
	 */
	public int getAmountItems(String diff)
	{
		String[] first = plugin.myth_m.get(diff).split("-");
		String[] second = first[1].split(":");
		
		int max = Integer.parseInt(second[1]);
		int min = Integer.parseInt(second[0]);
		return mx.nextInt(max - min + 1) + min;	
	}
	
	private ItemStack getMoneyItem(String diff, Player p)
	{
		  ItemStack ix = plugin.mythitem; // сам предмет
		  
		  ItemMeta meta = ix.getItemMeta();
		  
		  String[] first = plugin.myth_m.get(diff).split("-");
		  String[] second = first[0].split(":");
		  
		  double max = Double.parseDouble(second[1]);
		  double min = Double.parseDouble(second[0]);
		  double result = min + (max - min) * mx.nextDouble();
		  
		  // A zero amount yields no item, and the drop loop then skips that iteration.
		  if (result == 0) return null;
		  
		  meta.setDisplayName("RichMobsMythicItemMotherfuckaCykaBlyat" + Messages.round2(result));
		  
		  List<String> lore = new ArrayList<String>();		 
		  lore.add(Messages.round2(result));
		  
		  // With drop protection, a second lore line names the killer, and onMoneyPickup refuses
		  // the item to anyone else.
		  if (plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableDropProtect"))
			  lore.add("Player:" + p.getName());
		  
		  meta.setLore(lore);
		  
		  // The enchantment only adds the glow; unsafe levels are allowed by the true flag.
		  if (plugin.getConfig().getBoolean("MythicMobMoneySettings.AddGlowToItem"))
		   meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		  
		  ix.setItemMeta(meta);		  
		  return ix;
		 
	}
	
	@EventHandler
	public void onMoneyPickup(PlayerPickupItemEvent e)
	{
		 		 
		if (e.getItem().getItemStack().hasItemMeta())
		{
			final ItemStack i = e.getItem().getItemStack();
			final Player p = e.getPlayer();
			
			if (i.hasItemMeta())
				if (i.getItemMeta().getDisplayName() != null)
					if (i.getItemMeta().getDisplayName().contains("RichMobsMythicItemMotherfuckaCykaBlyat") && i.getItemMeta().hasLore()) // Если метой есть, то енто чаньг
					{
						
						if (!p.hasPermission("rm.pickup.mythicmobs"))
						{
							e.setCancelled(true);
							return;
						}
						
						if (p.hasPermission("rm.pickup.mythicmobs"))
						{
							
							// Any Player: lore line whose name differs from the picker cancels the
							// pickup and leaves the item on the ground.
							for (String s : i.getItemMeta().getLore())
								if (s.startsWith("Player:"))
								{
									String name = s.split(":")[1];
									if (!p.getName().equals(name)) { e.setCancelled(true); return; };
								}
							
							double money = Other.getMoney(i);
							
							// The pickup is cancelled and the entity removed, so the stack never
							// enters the inventory and cannot be cashed twice.
							e.setCancelled(true);
							e.getItem().remove(); // прочитали и удалили
							
							if (money == 0) return;
								Other.addMoney(p, money, "myth");
			
						}

					}
		}
	}
	
	@EventHandler
	public void onItemSpawnEvent(ItemSpawnEvent e)
	{ 
		if (!e.isCancelled() && e.getEntity() != null)
		{
			if (e.getEntity() != null)
				setCustomName(e.getEntity(), e.getEntity().getItemStack()); 
			else return;
		}
		else return;
	}
	
	@EventHandler
	public void onHopper(InventoryPickupItemEvent e)
	{

		final ItemStack item = e.getItem().getItemStack();
		String meta = item.getItemMeta().getDisplayName();
		
		if (meta == null || item == null) return;
		
		// Cancels only when the config option is on, the item carries the marker and the receiving
		// inventory is a hopper.
		if (plugin.getConfig().getBoolean("MythicMobMoneySettings.PreventTransferMoneyItemByHopper") && meta.contains("RichMobsMythicItemMotherfuckaCykaBlyat") && e.getInventory().getType() == InventoryType.HOPPER)
			e.setCancelled(true);		   
	}
	
	private void setCustomName(Item item, ItemStack is)
	{
		final String meta = item.getItemStack().getItemMeta().getDisplayName();
		
		if (meta == null || item == null || is == null) return;
		
		if (plugin.getConfig().getBoolean("MythicMobMoneySettings.EnableVisibleNameOfMoneyItem"))
		{
			if ((meta).contains("RichMobsMythicItemMotherfuckaCykaBlyat"))
			{
				// The amount is read from the name before the name is cut down to the bare marker;
				// lore index 0 is untouched and still holds the amount.
				final String name = meta.replace("RichMobsMythicItemMotherfuckaCykaBlyat", "");
				final double moneyz = Double.parseDouble(name);
				final String newmoneyz = Double.toString(moneyz);
				
				final ItemMeta im = is.getItemMeta();
				im.setDisplayName("RichMobsMythicItemMotherfuckaCykaBlyat");
				is.setItemMeta(im);
				item.setItemStack(is);
				
				// Fills %money% with the amount and turns colour codes such as &a into §a for the
				// visible floating name.
				final String capco = plugin.getConfig().getString("MythicMobMoneySettings.NameMoneyItem").replace("%money%", newmoneyz).replaceAll("(&([a-z0-9]))", "§$2");		
					item.setCustomName(capco);
				item.setCustomNameVisible(true);
			}

		}
	}
}
