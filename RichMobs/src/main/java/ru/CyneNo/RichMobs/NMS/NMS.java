/*
 * Declares the server calls for action bars, titles and particle effects; DUtils gets an
 * implementation through getNMS and skips these calls when it is null.
 */
package ru.CyneNo.RichMobs.NMS;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface NMS {

	public void sendActionBar(Player p, String msg);
	
	public void sendTitles(Player p, String title, String sub, int in, int stay, int out);
	
	public void setEffect(String effect, Integer amount, Location location);
	
}
