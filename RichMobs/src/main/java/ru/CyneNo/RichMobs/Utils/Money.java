/*
 * Keeps the Vault economy found by setup in a static field, and wraps deposits and withdrawals.
 * The pickup or loss message is sent only when the transaction succeeds. setup must run before any
 * other method. The int overloads behave like the double ones, and the amount is widened for
 * Vault.
 */
package ru.CyneNo.RichMobs.Utils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;

public class Money {
	
	static public Economy economy;
	
	public static double getBalans(Player p) {
		double balans = economy.getBalance(p);
		return balans;
	}
	
	public static boolean give(Player p, int money) {
		EconomyResponse responce = economy.depositPlayer(p, money);
		if (responce.transactionSuccess()){
			
			// The message reads the balance afterwards, so %d shows the balance including this
			// deposit.
			DUtils.sendPickMsg(p, money);
			
			return true;
		}
		
		return false;
	}
	
	public static boolean give(Player p, double money) {
		EconomyResponse responce = economy.depositPlayer(p, money);
		if (responce.transactionSuccess()){
			
			DUtils.sendPickMsg(p, money);
			
			return true;
		}
		
		return false;
	}
	
	public static boolean take(Player p, int money) {
		EconomyResponse responce = economy.withdrawPlayer(p, money);
		if (responce.transactionSuccess()){
			
			DUtils.sendLossMsg(p, money);
			
			return true;
		}
		
		return false;
	}
	
	public static boolean take(Player p, double money) {
		EconomyResponse responce = economy.withdrawPlayer(p, money);
		if (responce.transactionSuccess()){
			
			DUtils.sendLossMsg(p, money);
			
			return true;
		}
		
		return false;
	}

	public static void setup() {
		
		RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
		
		// Returns without setting the field when no economy provider has registered.
		if (rsp == null) return;
		
		Money.economy = rsp.getProvider();
	}
	
}
