package ru.CyneNo.RichMobs.Config;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.CyneNo.RichMobs.RichMobs;

/**
 * One yml file in the data folder (or a folder below it). A missing file is written from the
 * jar's resource of the same name, or created empty when the jar has none.
 */
public class MyConfig {

	private File file;
	private FileConfiguration config;

	/**
	 * The jar resource is looked up by file name alone, not by the folder path.
	 */
	public MyConfig(RichMobs plugin, String folder, String fileName) {
		file = new File(new File(plugin.getDataFolder(), folder), fileName);
		if (!file.exists()) {
			// The parent folders are created first so the copy or the empty file has somewhere to
			// go.
			file.getParentFile().mkdirs();
			try (InputStream in = plugin.getResource(fileName)) {
				if (in != null) {
					Files.copy(in, file.toPath());
				} else {
					file.createNewFile();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Loading runs even if the copy failed, and then gives an empty config.
		config = YamlConfiguration.loadConfiguration(file);
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
