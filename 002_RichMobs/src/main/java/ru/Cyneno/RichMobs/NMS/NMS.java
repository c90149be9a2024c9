package ru.Cyneno.RichMobs.NMS;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Packet-level effects; every call in Messages is forwarded to the implementation returned by
 * Main.getNMS().
 */
public abstract interface NMS
{
  public abstract void sendActionBar(Player player, String message);
  
  public abstract void setEffect(String effect, Integer amount, Location location);
  
  public abstract void sendTitles(Player player, String titleText, String subtitleText, int fadeIn, int stay, int fadeOut);
}
