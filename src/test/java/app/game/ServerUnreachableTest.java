/*
 * Starts the client on a port from AppClient.freePort and picks a game. It checks that the
 * connection failure message shows, the picker stays current, and no loading popup or connection
 * remains.
 */
package app.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import org.junit.Test;

public class ServerUnreachableTest {

    @Test
    public void pickShowsTheMessageAndThePickerStays() throws Exception {
        AppClient.start(AppClient.freePort());
        AppClient.pickGame();
        AppClient.waitForMessage(Strings.connectFailed);
        assertTrue(GameContext.currentScreen == GameGridScreen.instance);
        assertFalse(LoadingPopup.isShowing());
        assertFalse(ServerConnection.getInstance().connected);
    }
}
