// Stand-in for CraftBukkit's player: a name, whether it holds every permission, and its connection.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import net.minecraft.server.v1_10_R1.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    private final String name;
    private final boolean op;
    private final EntityPlayer handle;

    public CraftPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
        this.handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Every permission follows op alone here; Bukkit also applies permission defaults and
        // attachments.
        return op;
    }

    @Override
    public void sendMessage(String message) {
        handle.playerConnection.sendPacket("message " + message);
    }
}
