/*
 * Starts a new server, picks the game and logs in with a wrong password. It expects the server's
 * refusal text, the login screen still current, no loading popup and a connection that is not
 * ready. The right password must then reach the map screen.
 */
package app.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import org.junit.Test;

public class LoginRefusedTest {

    @Test
    public void wrongPasswordShowsTheServersTextAndTheLoginStays() throws Exception {
        AppClient.start(new server.GameServer(0).start().getPort());
        AppClient.pickGame();
        AppClient.logIn("player2", "wrong");
        AppClient.waitForMessage("Sai tên đăng nhập hoặc mật khẩu");
        assertTrue(GameContext.currentScreen instanceof LoginScreen);
        assertFalse(LoadingPopup.isShowing());
        assertFalse(ServerConnection.getInstance().ready);
        AppClient.logIn("player2", "secret2");
        AppClient.waitForScreen("the map screen", MainScreen.class);
    }
}
