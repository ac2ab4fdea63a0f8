// Stand-in for a player's network connection: keeps and prints each packet as one readable line.
package net.minecraft.server.v1_10_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {
    public final List<String> sent = new CopyOnWriteArrayList<>();
    private final String name;

    PlayerConnection(String name) {
        this.name = name;
    }

    public void sendPacket(Object packet) {
        sent.add(packet.toString());
        System.out.println("[to " + name + "] " + packet);
    }
}
