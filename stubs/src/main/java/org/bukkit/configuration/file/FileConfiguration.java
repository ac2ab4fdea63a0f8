// Stand-in for Bukkit's FileConfiguration, handing on to the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bspfsystems.yamlconfiguration.configuration.ConfigurationSection;

/**
 * Bukkit's FileConfiguration is an abstract MemoryConfiguration. Here it is a plain class wrapping
 * one library YamlConfiguration.
 */
public class FileConfiguration {
    final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml = new org.bspfsystems.yamlconfiguration.file.YamlConfiguration();

    public String getString(String path) {
        return yaml.getString(path);
    }

    public boolean getBoolean(String path) {
        return yaml.getBoolean(path);
    }

    public int getInt(String path) {
        return yaml.getInt(path);
    }

    public long getLong(String path) {
        return yaml.getLong(path);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        return yaml.getConfigurationSection(path);
    }

    public void setDefaults(FileConfiguration defaults) {
        yaml.setDefaults(defaults.yaml);
    }

    public Options options() {
        return new Options();
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }

    public class Options {
        public Options copyDefaults(boolean value) {
            yaml.getOptions().setCopyDefaults(value);
            return this;
        }
    }
}
