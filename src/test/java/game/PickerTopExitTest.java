package game;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import lib.HeadlessHost;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The game picker's soft keys from a fresh start: Top shows the server's Cao Thủ list, and Thoát
 * has the server let the player go, after which the MIDlet ends.
 */
public class PickerTopExitTest {

    @Test
    public void topShowsTheListAndExitEndsTheMidlet() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        // Top needs the server's list, so this soft key opens the connection.
        HeadlessHost.key(-6);
        HeadlessHost.waitFor("the top list", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                String text = GameClient.message();
                return text != null && text.startsWith("TopCaoThủ1.");
            }
        });
        // OK closes the list.
        HeadlessHost.key(Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the list closed", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == null;
            }
        });
        // The connection Top opened is still up, so Thoát goes through the server before the
        // MIDlet ends.
        assertTrue(Network.getInstance().connected);
        HeadlessHost.key(-7);
        HeadlessHost.waitFor("the MIDlet ended", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return !(MIDletBridge.getCurrentMIDlet() instanceof game.main.GameMidlet);
            }
        });
    }
}
