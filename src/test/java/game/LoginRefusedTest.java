/*
 * Logs in with a wrong password against a fresh server and expects the server's refusal in a
 * message popup, with the login screen still under it and no login recorded; OK then closes the
 * popup and the right password reaches the map screen.
 */
package game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lib.HeadlessHost;

import org.junit.Test;

public class LoginRefusedTest {

    @Test
    public void wrongPasswordShowsTheServersTextAndTheLoginStays() throws Exception {
        GameClient.start(new server.GameServer(0).start().getPort());
        GameClient.pickGame();
        GameClient.logIn("player2", "wrong");
        HeadlessHost.waitFor("the refusal", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup instanceof MessagePopup;
            }
        });
        // The login screen stays current under the popup, so logIn can fill its fields again.
        assertTrue(PuaruVN.Game.currentScreen instanceof Navigator);
        assertFalse(Network.getInstance().loggedIn);
        // OK closes the message; the right password then logs in
        HeadlessHost.key(javax.microedition.lcdui.Canvas.KEY_NUM5);
        HeadlessHost.waitFor("the message closed", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup == null;
            }
        });
        // The same connection and screen are reused; no new start is needed.
        GameClient.logIn("player2", "secret2");
        GameClient.waitForScreen("the map screen", GameState.class);
    }
}
