/*
 * Shared helpers: two-decimal rounding, a random double in a range drawn from one static Random,
 * and an upgrade step that adds missing keys to the players configuration and saves it.
 */
package ru.CyneNo.RichMobs.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.CyneNo.RichMobs.RichMobs;

public class Other {

	static Random random = new Random();
	static RichMobs plugin = RichMobs.instance;

	// Rounds to two decimal places, half up.
	public static double round2(double d) {
		// Example: 3.456 gives 345.6, truncated to 345; the remainder 0.6 is at least 0.5, so it
		// becomes 346 and 3.46 is returned. For negatives the remainder is negative, so -1.235
		// returns -1.23.
		int c = (int)(d * 100);
		if (((d * 100) - c) >= 0.5) {
			c++;
		}
		d = c;
		return d/100;
	}

	public static double getRandDouble(double min, double max) {
		// nextDouble lies in [0, 1), so the result lies in [min, max). With min 2 and max 5, a
		// draw of 0.5 gives 3.5.
		return random.nextDouble() * (max - min) + min;
	}

	// Adds missing drop settings with their defaults and saves players.yml.
	public static void cfgUpd() {
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(plugin.plFile);
		// Keys already present keep their values; only absent keys are set to false.
		if (!cfg.contains("Settings.Drops.PvPOnly")) {
			cfg.set("Settings.Drops.PvPOnly", false);
		}
		if (!cfg.contains("Settings.Drops.PercentOfBalance")) {
			cfg.set("Settings.Drops.PercentOfBalance", false);
		}
		try {
			cfg.save(new File(plugin.getDataFolder(), "players.yml"));
		} catch (final IOException e) {}
	}

}
