/*
 * Greets each joining player, unless the disable setting is true, with a title, subtitle and
 * tablist header and footer built from the config. Title and subtitle get <playername> and <amt>
 * replaced before '&' color codes are translated, while header and footer get colors only. When
 * PlaceholderAPI was found at startup, all four strings also pass through it for the joining
 * player.
 */
package me.pelnoza.welcometitle;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class WTListener implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e)
    {
        Player player = e.getPlayer();
        // The disable key turns off the whole greeting; a missing key reads as false, so greetings
        // stay on by default.
        if(!Main.getInstance().getConfig().getBoolean("disable"))
            {

                // Online count taken when the event fires; with the title "Welcome <playername>,
                // <amt> online", player Steve and 3 players online, the title becomes "Welcome
                // Steve, 3 online".
                int amt = Bukkit.getOnlinePlayers().size();

                if(Main.usePlaceholderAPI) {
                    String title = PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("title").replace("<playername>", e.getPlayer().getName()).replace("<amt>", Integer.toString(amt))));
                    String subtitle = PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("subtitle").replace("<playername>", e.getPlayer().getName()).replace("<amt>", String.valueOf(amt))));
                    String header = PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("header")));
                    String footer = PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("footer")));
                    // The tablist is sent before the title, in the same order as Manager.sendhead.
                    Manager.sendTablist(player, header, footer);
                    Manager.sendTitle(player, title, subtitle);
                } else {String title = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("title").replace("<playername>", e.getPlayer().getName()).replace("<amt>", Integer.toString(amt)));
                    String subtitle = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("subtitle").replace("<playername>", e.getPlayer().getName()).replace("<amt>", String.valueOf(amt)));
                    String header = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("header"));
                    String footer = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("footer"));
                    Manager.sendTablist(player, header, footer);
                    Manager.sendTitle(player, title, subtitle); }
            }
        }


}
