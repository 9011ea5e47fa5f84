package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * Auto login: on from the first login (the status line's "Auto Login: ON"); a dropped connection
 * is made again at its next 30 s check, after its waits, and the player is put back in the area
 * and place left.
 */
public class AutoLoginTest {

    @Test
    public void droppedConnectionIsMadeAgainAndThePlayerPutBack() throws Exception {
        World.enter();
        assertTrue(Watchdog.running);
        NetworkService.getInstance().changeArea(11, 3);
        HeadlessHost.waitFor("map 11, area 4", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Timing.levelId == 11 && Score.zoneId == 3;
            }
        });
        World.press(Canvas.KEY_NUM6);
        final int x = GameMidlet.player.x;
        // the line drops under the connection
        Field connection = Prefs.class.getDeclaredField("connection");
        connection.setAccessible(true);
        ((StreamConnection) connection.get(Prefs.getInstance())).close();
        HeadlessHost.waitFor("logged in again, back in map 11, area 4", 60000, new HeadlessHost.Condition() {
            private boolean dropped;

            public boolean holds() {
                dropped |= !Prefs.getInstance().loggedIn;
                return dropped && Prefs.getInstance().loggedIn && Timing.levelId == 11 && Score.zoneId == 3
                        && Timing.players.contains(GameMidlet.player) && GameMidlet.player.x == x;
            }
        });
        assertTrue(Watchdog.running);
        assertEquals(x, GameMidlet.player.x);
    }
}
