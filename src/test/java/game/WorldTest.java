/*
 * Starts a game server and logs player1 in once, then waits until Elsa is listed and the player's
 * energy reads 100, so every test starts in a loaded world. The tests check the player and map 0,
 * a step to the right, and a move to area 4 that lists tuan loc and drops Elsa.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Logged in to the game server: the world, walking, and joining another area. */
public class WorldTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // The client connects to the port that the started server reports.
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player1", "secret1");
        GameClient.waitForScreen("the map screen", GameState.class);
        HeadlessHost.waitFor("the area's NPC", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameClient.inArea("Elsa");
            }
        });
        // the start-up requests (86, 82) are answered: the status has come
        HeadlessHost.waitFor("the player's status", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
    }

    @Test
    public void loginShowsTheAreaWithThePlayer() throws Exception {
        assertEquals("Minh", GameMidlet.player.name);
        assertTrue(MapManager.objects.contains(GameMidlet.player));
        assertEquals(0, MapManager.mapId);
        assertTrue(Network.getInstance().loaded);
    }

    @Test
    public void rightArrowWalks() throws Exception {
        // x is read before the key is pressed and kept final for the condition, so any step to the
        // right ends the wait.
        final int x = GameMidlet.player.x;
        HeadlessHost.key(-4);
        HeadlessHost.waitFor("a step right", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.x > x;
            }
        });
    }

    @Test
    public void joinMapShowsTheNewArea() throws Exception {
        Clipboard.getInstance().joinMap(0, 4);
        HeadlessHost.waitFor("area 4", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                // Both the new area id and its NPC must show, so the wait lasts until the new
                // area's characters are listed.
                return MapManager.areaId == 4 && GameClient.inArea("tuan loc");
            }
        });
        assertFalse(GameClient.inArea("Elsa"));
        assertTrue(PuaruVN.Game.currentScreen == GameState.getInstance());
    }
}
