package ru.CyneNo.RichMobs.NMS;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Uses the API that Bukkit has offered since 1.9, so the older versions reuse it as it is.
 */
public class CB_1_12_1 implements NMS {

	@Override
	public void sendActionBar(Player p, String msg) {
		// fromLegacyText turns § colour codes into components, keeping the colours.
		p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(msg));
	}

	@Override
	public void sendTitles(Player p, String title, String sub, int in, int stay, int out) {
		p.sendTitle(title, sub, in, stay, out);
	}

	@Override
	public void setEffect(String effect, Integer amount, Location location) {
		// Particle.valueOf throws IllegalArgumentException for an unknown name. Upper-casing first
		// makes the config value case-insensitive.
		location.getWorld().spawnParticle(Particle.valueOf(effect.toUpperCase()), location, amount);
	}

}
