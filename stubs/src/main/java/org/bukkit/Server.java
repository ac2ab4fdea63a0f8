// Stand-in for the Minecraft server: loads the plug-in of plugin.yml and reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final List<Player> players = new CopyOnWriteArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();

    public Server() {
        // Each new Server replaces the static one; Bukkit itself refuses a second setServer.
        Bukkit.setServer(this);
    }

    public List<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public void join(Player player) {
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void shutdown() {
        pluginManager.disablePlugins();
        scheduler.stop();
    }

    /**
     * Bukkit's Server interface has no main. This one reads stdin lines: "join NAME" adds a
     * player, "SENDER COMMAND ARGS" runs a command, and "stop" ends.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        for (String name : args) server.pluginManager.enablePlugin(() -> name);
        PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        server.pluginManager.enablePlugin(plugin);
        Player console = new CraftPlayer("console", true);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.trim().split(" +");
            Player sender = words[0].equals("console") ? console : null;
            for (Player player : server.players) if (player.getName().equals(words[0])) sender = player;
            Command command = words.length > 1 ? plugin.getCommand(words[1]) : null;
            if (words.length == 2 && words[0].equals("join")) server.join(new CraftPlayer(words[1], false));
            else if (sender == null || command == null) System.out.println("Unknown command: " + line);
            else command.execute(sender, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
        server.shutdown();
    }
}
