/*
 * Sends a player the text for a money event and forwards action-bar, title and effect calls to the
 * plugin's NMS handler. sendMessages fills the %s and %d placeholders of the locale entries picked
 * by type. It then sends each enabled channel through that handler.
 */
package ru.CyneNo.RichMobs.Utils;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.CyneNo.RichMobs.RichMobs;

public class Messages {

	/**
	 * Read once when the class is initialised, so RichMobs.instance must already be set before any
	 * method here runs.
	 */
	static RichMobs plugin = RichMobs.instance;

	@SuppressWarnings("deprecation")
	public static void sendMessages(Player player, double money, String type, boolean chat, boolean ab, boolean title) {
		String s = ""+money;
		String d = ""+Money.getBalans(player);
		// With IntegersOnly set, the (int) cast truncates toward zero: 12.75 becomes "12" where
		// plain concatenation gives "12.75", and 5.0 gives "5" instead of "5.0".
		if (plugin.configMain.getConfig().getBoolean("General.IntegersOnly")) {
			s = ""+((int)money);
			d = ""+((int)Money.getBalans(player));
		}
		if (chat) {
			player.sendMessage(plugin.getLocale().get("Chat."+type).replace("%s", s).replace("%d", d));
		}
		if (ab) {
			sendActionBar(player, plugin.getLocale().get("ActionBar."+type).replace("%s", s).replace("%d", d));
		}
		if (title) {
			// The title and subtitle share the same placeholders; fade-in, stay and fade-out are
			// fixed at 5, 30 and 5.
			sendTitles(player, plugin.getLocale().get("Titles."+type).replace("%s", s).replace("%d", d), plugin.getLocale().get("SubTitles."+type).replace("%s", s).replace("%d", d), 5, 30, 5);
		}
	}

	public static void setEffect(String effect, Integer effectId, Location loc) {
		plugin.getNMS().setEffect(effect, effectId, loc);
	}

	public static void sendActionBar(Player player, String text) {
		plugin.getNMS().sendActionBar(player, text);
	}

	public static void sendTitles(Player player, String titleText, String subtitleText, int fadeIn, int stay, int fadeOut) {
		plugin.getNMS().sendTitles(player, titleText, subtitleText, fadeIn, stay, fadeOut);
	}

}
