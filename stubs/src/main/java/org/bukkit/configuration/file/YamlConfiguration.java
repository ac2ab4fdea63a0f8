// Stand-in for Bukkit's YamlConfiguration, handing on to the yamlconfiguration library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(InputStream stream) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.yaml.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Errors print a stack trace here; Bukkit logs them. Both give back an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.yaml.load(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
