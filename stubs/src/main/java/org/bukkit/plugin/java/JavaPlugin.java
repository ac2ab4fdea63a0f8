// Stand-in for Bukkit's JavaPlugin: plugin.yml, config.yml and the commands of a plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Bukkit refuses a JavaPlugin built outside its plugin class loader. Here new Main() works and
 * reads plugin.yml from the class path.
 */
public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
    private final File configFile = new File(new File("plugins", description.getName()), "config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    @Override
    public String getName() {
        return description.getName();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        config.setDefaults(YamlConfiguration.loadConfiguration(getResource("config.yml")));
    }

    public void saveConfig() {
        configFile.getParentFile().mkdirs();
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Command getCommand(String name) {
        if (!description.getCommands().isConfigurationSection(name)) return null;
        // Each name yields one cached Command with only its permission. Bukkit also reads usage,
        // aliases and a permission message.
        return commands.computeIfAbsent(name, key -> new Command(description.getCommands().getString(key + ".permission")));
    }
}
