package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Auto login: on from the first login; when the connection drops (the server restarts), its next
 * check logs in again and puts the player back in the map, area and place he stood in.
 */
public class AutoLoginTest {

    @Test
    public void droppedConnectionIsMadeAgainAndThePlayerPutBack() throws Exception {
        server.GameServer server = AppClient.enterWorld();
        assertTrue(ReconnectThread.running);
        // The action is sent under the canvas lock, the same lock the tests take before touching
        // game state.
        synchronized (GameContext.canvas) {
            ParkService.getInstance().sendAction(11, 3);
        }
        HeadlessHost.waitFor("map 11, area 3", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameState.currentScreen == 11 && Game.channelId == 3;
            }
        });
        // One step, then the x it lands on is the place the player must be put back in.
        HeadlessHost.key(-4);
        Thread.sleep(500);
        final int x = GameMidlet.player.x;

        server.stop();
        // A new server on the same port stands for the restart; the client sees its connection
        // drop.
        new server.GameServer(server.getPort()).start();
        // After the drop, the client first falls back to the game picker.
        AppClient.waitForScreen("the game picker", GameGridScreen.class);
        // checked every 30 s; about 10 s more to log in and go back
        HeadlessHost.waitFor("back in map 11, area 3", 60000, new HeadlessHost.Condition() {
            public boolean holds() {
                return ServerConnection.getInstance().ready && GameState.currentScreen == 11 && Game.channelId == 3
                    && GameContext.currentScreen == MainScreen.instance && GameMidlet.player.x == x;
            }
        });
        // The place is 60 plus a third of a tile: with a 24-pixel tile, 60 + 8 = 68.
        assertEquals(60 + LocalPlayer.tileSize / 3, x);
        assertTrue(ReconnectThread.running);
    }
}
