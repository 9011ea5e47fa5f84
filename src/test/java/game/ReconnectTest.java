package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/** Auto login: on from the first login, a dropped connection is made again and the player put back. */
public class ReconnectTest {

    @Test
    public void droppedConnectionIsMadeAgainAndThePlayerPutBack() throws Exception {
        CashierSteps.logIn();
        // The first login starts the reconnect thread.
        assertTrue(ReconnectThread.running);
        // The view lock keeps the game loop from running in the middle of the map change.
        synchronized (PuaruVN.Game.view) {
            Clipboard.getInstance().joinMap(11, 3);
        }
        HeadlessHost.waitFor("map 11, area 3", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // For this check GameState.level holds the area.
                return MapManager.mapId == 11 && GameState.level == 3;
            }
        });
        synchronized (PuaruVN.Game.view) {
            // The start position is set by hand so the position after the reconnect can be checked
            // exactly.
            GameMidlet.player.x = 100;
            GameMidlet.player.y = 80;
        }
        // This press moves x from 100 to 104 (asserted at the end), and the 500 ms let it be acted
        // on before the drop.
        CashierSteps.press(-4);
        Thread.sleep(500);
        // the line drops under the connection
        Network.getConnection(Network.getInstance()).close();
        HeadlessHost.waitFor("the game picker", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.currentScreen == LevelSelectScreen.instance;
            }
        });
        // checked every 30 s; about 10 s more to log in and go back
        HeadlessHost.waitFor("back in map 11, area 3", 60000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Network.getInstance().loggedIn && MapManager.mapId == 11 && GameState.level == 3
                        && PuaruVN.Game.currentScreen == GameState.getInstance();
            }
        });
        // The player comes back where it stood before the drop, not at the map's entry point.
        assertEquals(104, GameMidlet.player.x);
        assertEquals(80, GameMidlet.player.y);
    }
}
