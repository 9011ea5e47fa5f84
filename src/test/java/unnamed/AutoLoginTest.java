package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.Test;

/**
 * Auto login: on from the first login (the status line's "Auto Login: ON"); a dropped connection
 * is made again at its next 30 s check, after its waits, and the player is put back in the area
 * and place left; nothing but the key's request goes on a connection before its key has come.
 */
public class AutoLoginTest {

    @Test
    public void droppedConnectionIsMadeAgainAndThePlayerPutBack() throws Exception {
        World.enter();
        // Auto login is on from the first login.
        assertTrue(Watchdog.running);
        NetworkService.getInstance().changeArea(11, 3);
        HeadlessHost.waitFor("map 11, area 4", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return GameMap.levelId == 11 && MapScreen.zoneId == 3;
            }
        });
        // The step sets the place the player must be put back to.
        World.press(Canvas.KEY_NUM6);
        final int x = GameMidlet.player.x;
        // the line drops under the connection
        Field connection = ServerConnection.class.getDeclaredField("connection");
        connection.setAccessible(true);
        ((StreamConnection) connection.get(ServerConnection.getInstance())).close();
        HeadlessHost.waitFor("logged in again, back in map 11, area 4", 60000, new HeadlessHost.Condition() {
            private boolean dropped;

            public boolean holds() {
                // dropped latches once a logged-out state is seen, so the check cannot pass before
                // the drop is noticed.
                dropped |= !ServerConnection.getInstance().loggedIn;
                // Logged in again, in the same map and area, in the list of players, and at the
                // same x.
                return dropped && ServerConnection.getInstance().loggedIn && GameMap.levelId == 11 && MapScreen.zoneId == 3
                        && GameMap.players.contains(GameMidlet.player) && GameMidlet.player.x == x;
            }
        });
        assertTrue(Watchdog.running);
        assertEquals(x, GameMidlet.player.x);

        // a new connection whose key is on its way: the auto login's request for the map service
        // is not sent raw, which the server would read encoded
        ServerConnection.getInstance().clear();
        ServerSocket peer = new ServerSocket(0);
        ServerConnection.getInstance().connect("socket://localhost:" + peer.getLocalPort());
        Socket socket = peer.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        // The first thing sent is the key's request, -27, followed by a zero-length field.
        assertEquals(-27, in.readByte());
        assertEquals(0, in.readUnsignedShort());
        // Action 9 is sent while the key is still missing.
        Effects.getInstance().sendAction(9);
        socket.setSoTimeout(1000);
        // Any byte within the next second fails the test; only the timeout passes.
        try {
            fail("sent before the key: " + in.readByte());
        } catch (SocketTimeoutException e) {
            // nothing came
        }
        peer.close();
    }
}
