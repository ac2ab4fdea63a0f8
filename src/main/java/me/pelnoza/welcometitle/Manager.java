/*
 * Builds and sends raw server packets for titles, action bars and the tablist header and footer,
 * by casting a Player to CraftPlayer and writing to its connection. Each text is wrapped in a JSON
 * object with a single text field before it is serialized, so quotes and backslashes in config
 * strings are escaped by Gson. Title timing comes from the config through Main's static instance.
 * Main and WTListener call the static senders directly.
 */
package me.pelnoza.welcometitle;

import java.lang.reflect.Field;

import com.google.gson.JsonPrimitive;

import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;
import net.minecraft.server.v1_10_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Manager {
    /**
     * Eagerly created singleton; Main.broadcastActionBar reaches the static sendActionBar through
     * it.
     */
    private static Manager instance = new Manager();
    private Main main;
    private Plugin p;

    public static Manager getInstance() {
        return Manager.instance;
    }


    /**
     * Reads title, subtitle, header and footer from the config, translates '&' color codes,
     * optionally resolves PlaceholderAPI placeholders for p, then sends the tablist before the
     * title; unlike WTListener it does not replace <playername> or <amt>.
     */
    public static void sendhead(Player p) {
        if (Main.usePlaceholderAPI) {
            //Placeholder API
            String title = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("title")));
            String subtitle = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("subtitle")));
            String header = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("header")));
            String footer = PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("footer")));
            sendTablist(p, header, footer);
            sendTitle(p, title, subtitle);
        } else {
            String title = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("title"));
            String subtitle = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("subtitle"));
            String header = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("header"));
            String footer = ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("footer"));
            sendTablist(p, header, footer);
            sendTitle(p, title, subtitle);
        }
    }
    public static void sendTablist(Player p, String header, String footer) {
        // Null header or footer become empty strings, so the JSON text field always holds a
        // string.
        if(header == null) header = "";
        if(footer == null) footer = "";
        PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;
        // JsonPrimitive quotes and escapes the text, so a header of Hi "Bob" becomes {"text": "Hi
        // \"Bob\""}.
        IChatBaseComponent tabheader = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(header) + "}");
        IChatBaseComponent tabfooter = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(footer) + "}");
        // The constructor takes only the header; the footer is then written by reflection into the
        // packet's declared field "b".
        PacketPlayOutPlayerListHeaderFooter THpacket = new PacketPlayOutPlayerListHeaderFooter(tabheader);
        try {
            Field f = THpacket.getClass().getDeclaredField("b");
            f.setAccessible(true);

            f.set(THpacket, tabfooter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The packet is sent even if the reflective write fails; the stack trace is printed
            // and the packet then carries only the header.
            Connection.sendPacket(THpacket);
        }
    }
    /**
     * Sends msg as a PacketPlayOutChat built with the byte argument 2; a null message is sent as
     * empty text.
     */
    public static void sendActionBar(Player p, String msg) {
        if(msg == null) msg = "";
        PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;
        IChatBaseComponent ABchat = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(msg) + "}");
        PacketPlayOutChat ABpacket = new PacketPlayOutChat(ABchat, (byte) 2);
        Connection.sendPacket(ABpacket);
    }
    public static void sendTitle(Player p, String title, String subtitle) {
        if (title == null) title = "";
        if (subtitle == null) subtitle = "";
        PlayerConnection Connection = ((CraftPlayer) p).getHandle().playerConnection;
        IChatBaseComponent titleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(title) + "}");
        IChatBaseComponent subtitleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(subtitle) + "}");
        // Timing values are read from the fadein, time and fadeout keys on every call and passed
        // to the TIMES packet unchanged; a missing key reads as 0.
        int fadeint = Main.getInstance().getConfig().getInt("fadein");
        int stayt = Main.getInstance().getConfig().getInt("time");
        int fadeoutt = Main.getInstance().getConfig().getInt("fadeout");
        PacketPlayOutTitle titletimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, titleComponent, fadeint, stayt ,fadeoutt);
        PacketPlayOutTitle subtitletimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, subtitleComponent);
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleComponent);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleComponent);
        // The timing packets go out before the title and subtitle packets.
        Connection.sendPacket(titletimes);
        Connection.sendPacket(subtitletimes);
        Connection.sendPacket(titlePacket);
        Connection.sendPacket(subtitlePacket);
    }


}
