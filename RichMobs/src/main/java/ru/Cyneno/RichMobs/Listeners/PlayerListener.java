package ru.Cyneno.RichMobs.Listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.CyneNo.RichMobs.Lang;
import ru.CyneNo.RichMobs.RichMobs;
import ru.Cyneno.RichMobs.Utils.Messages;
import ru.Cyneno.RichMobs.Utils.Other;

public class PlayerListener implements Listener {
    RichMobs plugin;
    /**
     * Shared random source for the drop chance, item counts, item amounts and percentage rolls.
     */
    Random mx = new Random();

    public PlayerListener(RichMobs instance) {
        plugin = instance;
    }

    @EventHandler
    public void onPlayerKill(PlayerDeathEvent e) {
        // Only deaths caused by a player count; a death with no killer returns here.
        if (!(e.getEntity().getKiller() instanceof Player))
            return;
        if (!(e.getEntity() instanceof Player))
            return;
        Player p = e.getEntity().getKiller();

        if (!p.hasPermission("rm.drops.player"))
            return;
        // The creative-mode check looks at the killer's game mode, not the victim's.
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.PreventCreativeMode") &&
                e.getEntity().getKiller().getGameMode() == GameMode.CREATIVE &&
                !p.hasPermission("rm.bypass.creative"))
            return;
        if (plugin.getConfig().getStringList("PlayerMoneySettings.WorldsBlacklistMoney").contains(e.getEntity().getWorld().getName()))
            return;
        Player ent = e.getEntity();
        // A player's entity type name is PLAYER, so this is the same key that getAmountItems looks
        // up below.
        if (!plugin.play_m.containsKey("PLAYER"))
            return;
        World w = e.getEntity().getWorld();
        int suka = 0;
        // The victim's balance is read once here, so every percentage share in the loop is based
        // on the balance before any withdrawal.
        Double balans2 = plugin.econ.getBalance(ent);

        suka = getAmountItems(e.getEntityType().name());
        double k = 0.0D;
        // nextInt(100) yields 0 to 99 and the test is <, so a chance of N passes on N of 100
        // rolls; 0 never passes.
        if (this.mx.nextInt(100) < plugin.getConfig().getInt("PlayerMoneySettings.ChanceToDropMoney") && !ent.hasPermission("rm.nodrop")) {
            // At or below the configured floor nothing drops. The victim may get a chat notice,
            // and the method returns before the loss messages.
            if (balans2 <= plugin.getConfig().getInt("PlayerMoneySettings.PreventDropMoneyWhenBalLowerThan")) {
                if (plugin.getConfig().getBoolean("PlayerMoneySettings.NoMoneyMessage")) {
                    String nomoney = plugin.getLocale().get("NoMoneyChat");
                    ent.sendMessage(ChatColor.translateAlternateColorCodes('&', nomoney));
                }
                return;
            }
            if (plugin.getConfig().getBoolean("PlayerMoneySettings.UseMoneyItem")) {
                for (int i = 0; i < suka; i++) {
                    // This balance is read again on each pass, so earlier withdrawals in the loop
                    // count when the next item is checked.
                    Double balans = plugin.econ.getBalance(ent);
                    ItemStack newitem = getMoneyItem("PLAYER", p);
                    if (newitem == null)
                        continue;
                    ItemMeta meta = newitem.getItemMeta();
                    List<String> lore = newitem.getItemMeta().getLore();

                    String multiplierString = Other.getMultiplier("Player", p);
                    // The second colon-separated field of the multiplier string is parsed as an
                    // integer, so a decimal value there throws NumberFormatException.
                    int multiplier = Integer.parseInt(multiplierString.split(":")[1]);

                    // A percentage amount is turned into a share of the victim's balance split across all items
                    String money = lore.get(0);
                    if (money.contains("%")) {
                        double proc = 0.0D;
                        double newbal = 0.0D;
                        // Values of 10 or more are read as percent and smaller ones as tenths. For
                        // example, 25 gives 0.25 and 5 gives 0.5. With a balance of 1000 and 2
                        // items, 25 gives 1000 * 0.25 / 2 = 125 per item.
                        proc = Double.parseDouble(money.replace("%", ""));
                        if (proc >= 10.0D) {
                            proc /= 100.0D;
                        } else {
                            proc /= 10.0D;
                        }
                        newbal = balans2 * proc / suka;
                        lore.set(0, Double.toString(newbal));
                        lore.add(Integer.toString(i));
                        meta.setDisplayName("Money[Р]" + Messages.round2(newbal));
                    }

                    money = lore.get(0);
                    // For example, a lore value of 12.5 with a multiplier of 2 gives 25.0. The
                    // lore and display name are only scaled when the current balance exceeds that
                    // product; otherwise both stay unscaled.
                    double money2 = Double.parseDouble(money) * multiplier;
                    if (balans.doubleValue() > money2) {
                        lore.set(0, Double.toString(money2));
                        String name = meta.getDisplayName().replace("Money[Р]", "");
                        double scaledMoney = Double.parseDouble(name) * multiplier;
                        meta.setDisplayName("Money[Р]" + Messages.round2(scaledMoney));
                    }

                    String chek = lore.get(0);
                    if (chek.contains("%")) {
                        double proc = 0.0D;
                        double newbal = 0.0D;
                        proc = Double.parseDouble(chek.replace("%", ""));
                        if (proc >= 10.0D) {
                            proc /= 100.0D;
                        } else {
                            proc /= 10.0D;
                        }
                        newbal = balans2 * proc / suka;
                        lore.set(0, Double.toString(newbal));
                        lore.add(Integer.toString(i));
                        meta.setDisplayName("Money[Р]" + Messages.round2(newbal));
                    }

                    chek = lore.get(0);
                    double ch = Double.parseDouble(chek);
                    lore.add(p.toString());
                    meta.setLore(lore);
                    newitem.setItemMeta(meta);
                    // The amount is withdrawn, counted in k and shown with the particle effect
                    // only if the victim can cover it. Otherwise the item still drops, uncharged,
                    // unless PreventDropMoneyWhenLowBal is set.
                    if (balans.doubleValue() > ch) {
                        k += ch;
                        if (plugin.getConfig().getBoolean("PlayerMoneySettings.WithdrawMoneyFromKilledPlayer"))
                            plugin.econ.withdrawPlayer(ent, ch);
                        w.dropItem(ent.getLocation(), newitem);
                        if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnableParticleEffect"))
                            Messages.setEffect(plugin.getConfig().getString("PlayerMoneySettings.ParticleEffect"), 15, ent.getLocation());
                    } else if (!plugin.getConfig().getBoolean("PlayerMoneySettings.PreventDropMoneyWhenLowBal")) {
                        w.dropItem(ent.getLocation(), newitem);
                    }
                }
            } else {
                String m1 = plugin.getConfig().getString("PlayerMoneySettings.MinMoney");
                String m2 = plugin.getConfig().getString("PlayerMoneySettings.MaxMoney");
                // The percent signs are stripped so that the bounds parse as whole numbers; a
                // decimal bound such as 5.5 would throw NumberFormatException.
                if (m1.contains("%"))
                    m1 = m1.replaceAll("%", "");
                if (m2.contains("%"))
                    m2 = m2.replaceAll("%", "");
                double babki_tryp = plugin.econ.getBalance(ent);
                int money1 = Integer.parseInt(m1);
                int money2 = Integer.parseInt(m2);

                // This picks a whole percentage between min and max inclusive and turns it into a
                // fraction. For example, min 5 and max 10 give 0.05 to 0.10, and a balance of 2000
                // at 7 percent gives 140.
                double kokoc = (money2 - money1 + 1);
                kokoc = this.mx.nextInt((int) kokoc) + money1;
                kokoc /= 100.0D;
                double money = babki_tryp * kokoc;
                if (babki_tryp > money) {
                    k += money;
                    if (plugin.getConfig().getBoolean("PlayerMoneySettings.WithdrawMoneyFromKilledPlayer"))
                        plugin.econ.withdrawPlayer(ent, money);
                    Other.addMoney(p, money, "play");
                    if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnableParticleEffect")) {
                        Messages.setEffect(plugin.getConfig().getString("PlayerMoneySettings.ParticleEffect"), 15, ent.getLocation());
                    }
                } else if (!plugin.getConfig().getBoolean("PlayerMoneySettings.PreventDropMoneyWhenLowBal")) {
                    // When the victim cannot cover the amount, the killer is still paid but the
                    // victim is not charged and k stays unchanged.
                    Other.addMoney(p, money, "play");
                }
            }
            // The balance is read after the withdrawals, so %newmoney% shows what the victim has
            // left, while %money% shows the total k taken.
            double babki_tryp = plugin.econ.getBalance(ent);
            if (plugin.getConfig().getBoolean("PlayerMoneySettings.ActionBarLoseMessage") && k > 0.0D) {
                String msgablose = getLocale().get("PlayerMoneyLoseActionBar")
                        .replaceAll("%newmoney%", Double.toString(babki_tryp)).replaceAll("%money%", Messages.round2(k));
                Messages.sendActionBar(ent, msgablose);
            }

            if (plugin.getConfig().getBoolean("PlayerMoneySettings.ChatLoseMessage") && k > 0.0D) {
                String msgchatlose = getLocale().get("PlayerMoneyLoseChat")
                        .replaceAll("%newmoney%", Double.toString(babki_tryp)).replaceAll("%money%", Messages.round2(k));
                ent.sendMessage(ChatColor.translateAlternateColorCodes('&', msgchatlose));
            }
            // The no-money notice is sent when no item was charged, including when every item
            // dropped uncharged.
            if (plugin.getConfig().getBoolean("PlayerMoneySettings.NoMoneyMessage") && k == 0.0D) {
                String nomoney = getLocale().get("NoMoneyChat");
                ent.sendMessage(ChatColor.translateAlternateColorCodes('&', nomoney));
            }
        }
    }

    @EventHandler
    public void onItemSpawnEvent(ItemSpawnEvent e) {
        // Cancelled spawns are skipped, so only items that actually appear get renamed.
        if (e.isCancelled() || e.getEntity() == null) {
            return;
        }
        if (e.getEntity() != null) {
            setCustomName(e.getEntity(), e.getEntity().getItemStack());
        }
    }

    @EventHandler
    public void onHopper(InventoryPickupItemEvent e) {
        ItemStack item = e.getItem().getItemStack();
        String meta = item.getItemMeta().getDisplayName();
        if (meta == null || item == null)
            return;
        // Only hopper inventories are blocked, and only for items whose display name carries the
        // money marker.
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.PreventTransferMoneyItemByHopper") && meta.contains("Money[Р]") &&
                e.getInventory().getType() == InventoryType.HOPPER) {
            e.setCancelled(true);
            return;
        }
    }

    private void setCustomName(Item item, ItemStack is) {
        String meta = item.getItemStack().getItemMeta().getDisplayName();
        if (meta == null || item == null || is == null)
            return;
        // For example, a display name of Money[Р]12.5 becomes the bare marker, and the entity
        // shows the configured NameMoneyItem with %money% set to 12.5. Lowercase &-codes such as
        // &a become § colour codes.
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnableVisibleNameOfMoneyItem") && meta.contains("Money[Р]")) {
            String name = meta.replace("Money[Р]", "");
            double moneyz = Double.parseDouble(name);
            String newmoneyz = Double.toString(moneyz);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName("Money[Р]");
            is.setItemMeta(im);
            item.setItemStack(is);
            item.setCustomName(plugin.getConfig().getString("PlayerMoneySettings.NameMoneyItem")
                    .replace("%money%", newmoneyz).replaceAll("(&([a-z0-9]))", "§$2"));
            item.setCustomNameVisible(true);
        }
    }

    /**
     * The play_m entry has the form a:b-c:d. The part after the dash gives the minimum and maximum
     * item count, both inclusive; for example, 1:3 yields 1, 2 or 3. A maximum below the minimum
     * makes nextInt throw IllegalArgumentException.
     */
    public int getAmountItems(String mobname) {
        String[] first = (plugin.play_m.get(mobname)).split("-");
        String[] second = first[1].split(":");
        int max = Integer.parseInt(second[1]);
        int min = Integer.parseInt(second[0]);
        int result = this.mx.nextInt(max - min + 1) + min;
        return result;
    }

    /**
     * This writes the meta onto the stack held in plugin.pitem and returns that same stack. The
     * amount comes from the part before the dash, and any % in the entry marks it as a percentage.
     */
    private ItemStack getMoneyItem(String mobname, Player p) {
        ItemStack ix = plugin.pitem;
        ItemMeta meta = ix.getItemMeta();
        boolean f = false;
        if ((plugin.play_m.get(mobname)).contains("%"))
            f = true;
        String[] first = (plugin.play_m.get(mobname)).split("-");
        String[] second = first[0].split(":");
        double max = Double.parseDouble(second[1].replace("%", ""));
        double min = Double.parseDouble(second[0].replace("%", ""));
        // This gives an amount in the range from min up to, but not including, max. When the
        // amount is exactly 0, for example with bounds 0:0, the method returns null and the caller
        // skips the item.
        double result = min + (max - min) * this.mx.nextDouble();
        List<String> lore = new ArrayList<String>();
        if (result == 0.0D)
            return null;
        if (f) {
            meta.setDisplayName("Money[Р]" + Messages.round2(result));
            lore.add("%" + Messages.round2(result));
            if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnableDropProtect"))
                lore.add(p.getName());
        } else {
            meta.setDisplayName("Money[Р]" + Messages.round2(result));
            lore.add(Messages.round2(result));
        }
        // The Player:name line is the one onMoneyPickup checks; any other lore line is ignored by
        // that check.
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.EnableDropProtect"))
            lore.add("Player:" + p.getName());
        meta.setLore(lore);
        if (plugin.getConfig().getBoolean("PlayerMoneySettings.AddGlowToItem")) {
            // The infinity enchantment is applied with level checks bypassed only to give the item
            // its glow.
            meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
        }
        ix.setItemMeta(meta);
        return ix;
    }

    public Lang getLocale() {
        return plugin.locale;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMoneyPickup(PlayerPickupItemEvent e) {
        if (e.getItem().getItemStack().hasItemMeta()) {
            ItemStack i = e.getItem().getItemStack();
            Player p = e.getPlayer();
            if (i.getItemMeta().getDisplayName() != null)
                if (i.getItemMeta().getDisplayName().contains("Money[Р]") && i.getItemMeta().hasLore())
                    if (p.hasPermission("rm.pickup.player")) {
                        // If any owner line names a different player, the pickup is cancelled and
                        // the item stays on the ground.
                        for (String s : i.getItemMeta().getLore()) {
                            if (s.startsWith("Player:")) {
                                String name = s.split(":")[1];
                                if (!p.getName().equals(name)) {
                                    e.setCancelled(true);
                                    return;
                                }
                            }
                        }
                        double money = Other.getMoney(i);
                        // The vanilla pickup is cancelled and the entity removed, so the money
                        // item never enters the inventory and its value is paid only through
                        // Other.addMoney. An amount of 0 is removed without payment.
                        e.setCancelled(true);
                        e.getItem().remove();
                        if (money == 0.0D)
                            return;
                        Other.addMoney(p, money, "play");
                    } else {
                        // Players without rm.pickup.player cannot pick up money items at all.
                        e.setCancelled(true);
                    }
        }
    }
}
