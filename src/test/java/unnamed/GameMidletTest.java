package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;
import server.GameServer;

import org.junit.Test;

/**
 * main.GameMidlet against the stand-in server: it logs in with the account of its settings,
 * enters the world, and walks with the keys.
 */
public class GameMidletTest {

    /** Starts a server and the MIDlet with a settings file naming it and the account. */
    static GameServer start(String account) throws IOException {
        // Port 0 lets the system choose a free port, and getPort reads back the one chosen.
        GameServer server = new GameServer(0).start();
        launch(server, account);
        return server;
    }

    /** Starts the MIDlet with a settings file naming the server and the account. */
    static void launch(GameServer server, String account) throws IOException {
        File jad = File.createTempFile("unnamed", ".jad");
        jad.deleteOnExit();
        FileOutputStream out = new FileOutputStream(jad);
        // The two settings the MIDlet reads, written in UTF-8 with one attribute per line; the
        // account string is passed as given.
        out.write(("Game-Server: socket://localhost:" + server.getPort() + "\nGame-Account: " + account + "\n").getBytes("UTF-8"));
        out.close();
        HeadlessHost.start("main.GameMidlet", new String[] {"--propertiesjad", jad.getPath()});
    }

    @Test
    public void logsInAndWalksInTheWorld() throws Exception {
        start("player1|secret1");
        HeadlessHost.waitFor("the map screen", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.instance != null && PuaruVN.instance.currentScreen == MapScreen.getInstance();
            }
        });
        assertTrue(ServerConnection.getInstance().loggedIn);
        assertEquals("Minh", GameMidlet.player.name);
        assertTrue(GameMap.players.contains(GameMidlet.player));

        // area 5 of map 0 holds the NPC "tuan loc"
        NetworkService.getInstance().changeArea(0, 4);
        HeadlessHost.waitFor("the NPC of the area", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return MapScreen.zoneId == 4 && GameMap.findActor(2000000030) != null;
            }
        });

        final int x = GameMidlet.player.x;
        HeadlessHost.key(Canvas.KEY_NUM6);
        HeadlessHost.waitFor("the player walking right", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // One key press moves the player 4 to the right.
                return GameMidlet.player.x == x + 4;
            }
        });
        // asked again (86), the server sends the area with the player where it walked to
        Thread.sleep(500);
        // Kept by reference. A different NPC object afterwards proves that a fresh copy of the
        // area was applied.
        final MapObject npc = GameMap.findActor(2000000030);
        Leaderboard.getInstance().refresh();
        HeadlessHost.waitFor("the area again", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMap.findActor(2000000030) != npc;
            }
        });
        // The server's copy of the area must place the player where it walked to.
        assertEquals(x + 4, GameMidlet.player.x);
    }
}
