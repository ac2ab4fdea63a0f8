/*
 * Runs Main inside the stub server and checks the packets each player's connection records as
 * readable lines. Each test may write config.yml, starts a fresh Server, and enables any named
 * plug-ins ahead of Main. It then joins players and asserts on their sent lists. Before and after
 * each test, the file is deleted and shutdown stops the scheduler thread, so no config or
 * repeating task carries into the next test.
 */
package me.pelnoza.welcometitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class WelcomeTitleTest {
    private static final File CONFIG = new File("plugins/WelcomeTitle/config.yml");
    private Server server;

    @Before
    public void clean() {
        CONFIG.delete();
        // The flag is static and outlives any one Server, so each test starts from false.
        Main.usePlaceholderAPI = false;
    }

    @After
    public void stop() {
        // Calls onDisable on the plug-ins and stops the scheduler thread, so a repeating task
        // cannot keep adding to old players' lists.
        server.shutdown();
        CONFIG.delete();
    }

    /**
     * An empty config writes no file, so Main runs on its defaults. Each name in enabledFirst
     * becomes a bare plug-in enabled before Main, so isPluginEnabled already answers true for it
     * while Main's onEnable runs.
     */
    private void start(String config, String... enabledFirst) throws Exception {
        if (!config.isEmpty()) {
            CONFIG.getParentFile().mkdirs();
            Files.write(CONFIG.toPath(), config.getBytes("UTF-8"));
        }
        server = new Server();
        for (String name : enabledFirst) server.getPluginManager().enablePlugin(() -> name);
        server.getPluginManager().enablePlugin(new Main());
    }

    private CraftPlayer join(String name, boolean op) {
        CraftPlayer player = new CraftPlayer(name, op);
        server.join(player);
        return player;
    }

    private static List<String> sent(CraftPlayer player) {
        return player.getHandle().playerConnection.sent;
    }

    @Test
    public void joinShowsTabListAndTitleAndWritesDefaults() throws Exception {
        // Removes the plugins/WelcomeTitle folder as well, so saving must create it again. delete
        // does nothing if the folder still holds files.
        CONFIG.getParentFile().delete();
        start("");
        join("Steve", false);
        assertTrue(sent(join("Alex", false)).containsAll(Arrays.asList(
                "tab list header {\"text\": \"\u00a7bWelcome to the server\"} footer {\"text\": \"\u00a77Have fun\"}",
                "title times 10 70 20",
                "title {\"text\": \"\u00a76Welcome \u00a7bAlex\"}",
                "subtitle {\"text\": \"\u00a77Players online: \u00a7a2\"}")));
        // Message-Interval appears in none of the configs written here, so its presence shows the
        // defaults were written to disk.
        assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8").contains("Message-Interval: 100"));
    }

    @Test
    public void joinIsSkippedWhenDisabledAndFillsPlaceholders() throws Exception {
        // actionbar-automessage: false keeps repeating action-bar lines out of the list, so
        // isEmpty tests the join alone.
        start("disable: true\nactionbar-automessage: false\n");
        assertTrue(sent(join("Steve", false)).isEmpty());
        // Stops the first server's scheduler before a second server replaces it; the @After then
        // shuts down only the second.
        server.shutdown();
        // With PlaceholderAPI enabled first, %player_name% is filled by the stub API. <playername>
        // becomes Steve and <amt> becomes 1, since Steve is the only player online.
        start("title: '%player_name% <playername> <amt>'\nactionbar-automessage: false\n", "PlaceholderAPI");
        assertTrue(sent(join("Steve", false)).contains("title {\"text\": \"Steve Steve 1\"}"));
    }

    @Test
    public void actionBarSendsMessagesToOnlinePlayers() throws Exception {
        start("Message-Interval: 1\nmessages:\n- '&aHello'\n");
        List<String> sent = sent(join("Steve", false));
        // The action bar arrives from the scheduler's thread, so the test polls up to 100 times,
        // 50 ms apart (about five seconds), before asserting.
        for (int i = 0; i < 100 && !sent.contains("action bar {\"text\": \"\u00a7aHello\"}"); i++) Thread.sleep(50);
        assertTrue(sent.contains("action bar {\"text\": \"\u00a7aHello\"}"));
    }

    @Test
    public void commandReloadsOrAnswersUsageOrRefuses() throws Exception {
        start("actionbar-automessage: false\n");
        CraftPlayer admin = join("Admin", true);
        CraftPlayer steve = join("Steve", false);
        // Writes the new file after start, so only the reload can pick up the disabled header and
        // footer.
        Files.write(CONFIG.toPath(), "enable-header/footer: false\nactionbar-automessage: false\n".getBytes("UTF-8"));
        sent(admin).clear();
        sent(steve).clear();
        Command command = Main.getInstance().getCommand("welcometitle");
        // RELOAD in capitals still reloads, because CommandManager ignores case.
        command.execute(admin, "welcometitle", new String[] {"RELOAD"});
        command.execute(admin, "welcometitle", new String[0]);
        // Steve is not op, so the stub Command answers with its permission message and never
        // reaches CommandManager.
        command.execute(steve, "welcometitle", new String[] {"reload"});
        // The reload sends every online player, Steve included, an empty tab list, because header
        // and footer are now disabled.
        String cleared = "tab list header {\"text\": \"\"} footer {\"text\": \"\"}";
        assertEquals(Arrays.asList(cleared, "message " + Main.logo + "\u00a7aConfig reloaded.",
                "message " + Main.logo + "\u00a7c/welcometitle reload"), sent(admin));
        assertEquals(Arrays.asList(cleared,
                "message " + Main.logo + "\u00a7cYou don't have permissions to use that command."), sent(steve));
    }
}
