// Stand-in for the title packet; times of -1 leave the player's times as they are.
package net.minecraft.server.v1_10_R1;

public class PacketPlayOutTitle {
    private final String line;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component) {
        this(action, component, -1, -1, -1);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent component, int fadeIn, int stay, int fadeOut) {
        line = action == EnumTitleAction.TIMES ? "title times " + fadeIn + " " + stay + " " + fadeOut
                : action.name().toLowerCase() + " " + component;
    }

    @Override
    public String toString() {
        return line;
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
