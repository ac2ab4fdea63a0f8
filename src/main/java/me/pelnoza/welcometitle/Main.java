/*
 * Runs the plugin's startup and shutdown: on enable it detects PlaceholderAPI, starts an optional
 * repeating action-bar broadcast of random config messages, writes the default config, sets a
 * permission message on every command and registers the command executor and join listener. The
 * static instance and usePlaceholderAPI are shared state that Manager and WTListener read.
 * onReload repeats the broadcast setup and resends the tablist header and footer to everyone
 * online.
 */
package me.pelnoza.welcometitle;

import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Main extends JavaPlugin {
    public final Logger logger = Logger.getLogger("Minecraft");
    public static Main instance;
    public final PluginManager pm = Bukkit.getServer().getPluginManager();
    public static String logo = ChatColor.WHITE + "[" + ChatColor.AQUA + "WelcomeTitle" + ChatColor.WHITE + "] ";
    /**
     * Set in onEnable when PlaceholderAPI is enabled; broadcastActionBar, Manager.sendhead and
     * WTListener read it to decide whether to run PlaceholderAPI.setPlaceholders for each player.
     */
    public static boolean usePlaceholderAPI = false;
    /**
     * Read from the config when the plugin object is constructed and never reassigned, so EnableAM
     * always draws from this same list.
     */
    List<String> msg = getConfig().getStringList("messages");

    @Override
    public void onDisable() {
        PluginDescriptionFile pdffile = this.getDescription();
        this.logger.info(pdffile.getName() + "Version " + pdffile.getVersion() + " Has Been Disabled");
    }
    public static Main getInstance()
    {
        return instance;
    }

    /**
     * Schedules the broadcast only when actionbar-automessage is true and the list has at least
     * one entry; the emptiness check keeps nextInt from receiving zero, which would throw.
     */
    public void EnableAM()
    {
        if(getConfig().getBoolean("actionbar-automessage") && !msg.isEmpty()) {
            BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
            // Runs on the main thread, first with no delay, then every Message-Interval ticks;
            // 100 gives one message every 5 seconds at 20 ticks per second.
            scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
                @Override
                public void run() {
                    Random rnd = new Random();
                    // One entry is picked per run, with '&' codes turned into colors.
                    broadcastActionBar(ChatColor.translateAlternateColorCodes('&', msg.get(rnd.nextInt(msg.size()))));
                }
            }, 0L, getConfig().getLong("Message-Interval"));
        }
    }
    @Override
    public void onEnable() {

        if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI"))
        {
            usePlaceholderAPI = true;
        }

        EnableAM();

        // Manager and WTListener reach the config through this static, so it must be set before
        // the listener registered below receives any join event.
        instance = this;
        initConfig();


        FileConfiguration config = YamlConfiguration.loadConfiguration(
                this.getResource("plugin.yml"));
        // Every top-level key under commands in the bundled plugin.yml gets the same colored
        // permission message.
        for (String cmd : config.getConfigurationSection("commands").getKeys(false))
            getCommand(cmd).setPermissionMessage(logo + ChatColor.RED + "You don't have permissions to use that command.");

        PluginManager pm = Bukkit.getServer().getPluginManager();
        CommandManager cm = new CommandManager();
        getCommand("welcometitle").setExecutor(cm);


        pm.registerEvents(new WTListener(), this);
        PluginDescriptionFile pdffile = this.getDescription();
        this.logger.info("[WelcomeTitle] Version " + pdffile.getVersion() + " Has Been Enabled");
        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    /**
     * Reruns the broadcast setup, then pushes the tablist to each online player; with
     * enable-header/footer off, each player is sent empty header and footer strings.
     */
    public void onReload()
    {
        EnableAM();
        // Reload Tablist
        for (Player c : Bukkit.getServer().getOnlinePlayers())
            if(Main.getInstance().getConfig().getBoolean("enable-header/footer")) {
                String head = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("header"));
                String foot = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("footer"));
                Manager.sendTablist(c, head, foot);
            }
            else {
                Manager.sendTablist(c, "", "");
            }
    }


    /**
     * Each online player gets their own copy, with placeholders resolved against that player when
     * PlaceholderAPI was found.
     */
    public void broadcastActionBar(String message) {
        for (Player c : getServer().getOnlinePlayers())
            if (usePlaceholderAPI) {
                Manager.getInstance().sendActionBar(c, PlaceholderAPI.setPlaceholders(c, message));
            } else {
                Manager.getInstance().sendActionBar(c, message);
            }
    }

    private void initConfig() {
        getConfig().options().copyDefaults(true);
        saveConfig();
    }
}
