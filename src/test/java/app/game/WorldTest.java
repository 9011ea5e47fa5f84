/*
 * Logs in once for the class and waits for the first area's NPC and the player's status. It then
 * checks the player data, a step right, and a move to area 4. The tests share that session, so the
 * area change made by one holds for any test that runs after it.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.BeforeClass;
import org.junit.Test;

/** Logged in to the game server: the world, walking, and joining another area. */
public class WorldTest {

    @BeforeClass
    public static void logIn() throws Exception {
        AppClient.enterWorld();
        HeadlessHost.waitFor("the area's NPC", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa");
            }
        });
        // the status asked for after the first area has come
        HeadlessHost.waitFor("the player's status", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.energy == 100;
            }
        });
    }

    @Test
    public void loginShowsTheAreaWithThePlayer() {
        assertEquals("Minh", GameMidlet.player.name);
        assertEquals(5000, GameMidlet.player.balances[0]);
        assertEquals(0, GameState.currentScreen);
        assertTrue(ServerConnection.getInstance().ready);
    }

    @Test
    public void rightArrowWalks() throws Exception {
        // Records x first, so any move to a larger x within five seconds passes.
        final int x = GameMidlet.player.x;
        HeadlessHost.key(-4);
        HeadlessHost.waitFor("a step right", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMidlet.player.x > x;
            }
        });
    }

    @Test
    public void joiningAnAreaShowsIt() throws Exception {
        // Asks the server to join area 4; the wait needs both the channel id and that area's NPC,
        // and the old area's NPC must be gone afterwards.
        ParkService.getInstance().sendAction(0, 4);
        HeadlessHost.waitFor("area 4", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Game.channelId == 4 && AppClient.inArea("tuan loc");
            }
        });
        assertFalse(AppClient.inArea("Elsa"));
        assertTrue(GameContext.currentScreen == MainScreen.instance);
    }
}
