// Stand-in for Bukkit's ChatColor: the colours this plug-in uses.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit's ChatColor also has the other colours and formats.
     */
    AQUA('b'), GREEN('a'), RED('c'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }
}
