/*
 * Loads messages.yml from the plugin data folder on first use, caches it, and returns strings by
 * key.
 */
package ru.Cyneno.RichMobs;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ru.CyneNo.RichMobs.RichMobs;

public class Lang
{
	  RichMobs plugin;
	  private FileConfiguration langconfig;
	  private File lang;
	  
	  public Lang(RichMobs instance)
	  {
	    this.plugin = instance;
	  }
	  
	  public String get(String string)
	  {
	    // Returns null for a key that is missing from the file.
	    return getLocale().getString(string);
	  }
	  
	  public FileConfiguration getLocale()
	  {
	    // The file is read only once. Later edits are not seen, because nothing here resets
	    // langconfig.
	    if (this.langconfig == null)
	    {
	      this.lang = new File(this.plugin.getDataFolder(), "messages.yml");
	      this.langconfig = YamlConfiguration.loadConfiguration(this.lang);
	    }
	    return this.langconfig;
	  }
	}
