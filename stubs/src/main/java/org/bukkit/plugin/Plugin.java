// Stand-in for Bukkit's Plugin; a plug-in known by name alone does nothing on enable and disable.
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    default void onEnable() {
    }

    default void onDisable() {
    }
}
