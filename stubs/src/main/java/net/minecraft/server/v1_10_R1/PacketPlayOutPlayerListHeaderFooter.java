// Stand-in for the tab-list packet; the footer lies in field b.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutPlayerListHeaderFooter {
    private final IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
        a = header;
    }

    @Override
    public String toString() {
        return "tab list header " + a + " footer " + b;
    }
}
