package app.game;

import static org.junit.Assert.assertTrue;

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
        AppClient.start(new server.GameServer(0).start().getPort());
        // -6, the left soft key, is Top.
        HeadlessHost.key(-6);
        // The message starts with the list's title and its first rank.
        AppClient.waitForMessage("Top Cao Thủ\n1. ");
        // no loading message holds the picker's input back
        AppClient.waitForScreen("the picker", GameGridScreen.class);
        // The connection stays open after the list, so Thoát can reach the server.
        assertTrue(ServerConnection.getInstance().connected);
        // -7, the right soft key, is Thoát.
        HeadlessHost.key(-7);
        HeadlessHost.waitFor("the MIDlet ended", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // The MIDlet has ended once the bridge's current MIDlet is no longer a GameMidlet.
                return !(MIDletBridge.getCurrentMIDlet() instanceof app.game.main.GameMidlet);
            }
        });
    }
}
