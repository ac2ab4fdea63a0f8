// Stand-in for Bukkit's Command: a command of plugin.yml with its permission and executor.
package org.bukkit.command;

public class Command {
    private final String permission;
    private String permissionMessage;
    private CommandExecutor executor;

    public Command(String permission) {
        this.permission = permission;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage(permissionMessage);
            return true;
        }
        // Unlike Bukkit's PluginCommand, a false result here sends no usage message back.
        return executor.onCommand(sender, this, label, args);
    }
}
