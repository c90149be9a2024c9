// Stand-in for the Vault plug-in: it registers an in-memory economy (a balance a player; a
// withdrawal past the balance fails) and has the console command "eco give|balance NAME [AMOUNT]".
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

    private final MemoryEconomy economy = new MemoryEconomy();

    /**
     * Vault itself registers no economy and has no eco command; a separate economy plug-in
     * provides one through Vault.
     */
    @Override
    public void onEnable() {
        Bukkit.getServicesManager().register(Economy.class, economy, this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = Bukkit.getPlayerExact(args[1]);
        if (args[0].equals("give")) {
            EconomyResponse r = economy.depositPlayer(player, Double.parseDouble(args[2]));
            sender.sendMessage(r.transactionSuccess() ? "Gave " + args[2] + " to " + args[1] : r.errorMessage);
        }
        sender.sendMessage(args[1] + " has " + economy.getBalance(player));
        return true;
    }

    static class MemoryEconomy implements Economy {

        private final Map<String, Double> balances = new HashMap<String, Double>();

        @Override
        public double getBalance(Player player) {
            Double balance = balances.get(player.getName());
            return balance == null ? 0 : balance;
        }

        @Override
        public EconomyResponse depositPlayer(Player player, double amount) {
            if (amount < 0) {
                return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Cannot deposit negative funds");
            }
            balances.put(player.getName(), getBalance(player) + amount);
            return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
        }

        @Override
        public EconomyResponse withdrawPlayer(Player player, double amount) {
            if (amount < 0 || amount > getBalance(player)) {
                return new EconomyResponse(0, getBalance(player), ResponseType.FAILURE, "Insufficient funds");
            }
            balances.put(player.getName(), getBalance(player) - amount);
            return new EconomyResponse(amount, getBalance(player), ResponseType.SUCCESS, null);
        }
    }
}
