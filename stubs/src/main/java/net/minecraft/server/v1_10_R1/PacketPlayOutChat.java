// Stand-in for the chat packet; type 2 is the action bar.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutChat {
    private final String line;

    public PacketPlayOutChat(IChatBaseComponent component, byte type) {
        line = (type == 2 ? "action bar " : "chat ") + component;
    }

    @Override
    public String toString() {
        return line;
    }
}
