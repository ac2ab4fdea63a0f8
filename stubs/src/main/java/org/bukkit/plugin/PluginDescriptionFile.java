// Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
    private final FileConfiguration yaml;

    /**
     * Missing keys give null here; Bukkit rejects a plugin.yml without name, version or main.
     */
    public PluginDescriptionFile(InputStream stream) {
        yaml = YamlConfiguration.loadConfiguration(stream);
    }

    public String getName() {
        return yaml.getString("name");
    }

    public String getVersion() {
        return yaml.getString("version");
    }

    public String getMain() {
        return yaml.getString("main");
    }

    public ConfigurationSection getCommands() {
        return yaml.getConfigurationSection("commands");
    }
}
