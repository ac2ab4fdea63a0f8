/*
 * Answers the plug-in's command. An argument of reload, in any case, rereads config.yml and then
 * calls Main.onReload. No argument, or any other one, sends back the usage line built from the
 * label the sender typed.
 */
package me.pelnoza.welcometitle;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (args.length > 0 && args[0].equalsIgnoreCase("reload"))
        {
            Main.getInstance().reloadConfig();
            Main.getInstance().onReload();
            sender.sendMessage(Main.logo + ChatColor.GREEN + "Config reloaded.");
        } else {
            sender.sendMessage(Main.logo + ChatColor.RED + "/" + label + " reload");
        }
        // True keeps Bukkit from also sending the plugin.yml usage text.
        return true;
    }
}
