package app.game;

import static org.junit.Assert.fail;

import app.game.PuaruVN.GameContext;

import java.io.EOFException;

import lib.HeadlessHost;

import org.junit.Test;

/**
 * Logging in to an account in use on another connection: the server asks (92), and yes logs in
 * again with the password the question carried, which puts the other connection out.
 */
public class ServerDialogTest {

    @Test
    public void loginOfAnAccountInUseIsAskedAndYesTakesItOver() throws Exception {
        server.GameServer server = new server.GameServer(0).start();
        ServerPeer elsewhere = new ServerPeer(server.getPort(), "player1", "secret1");
        AppClient.start(server.getPort());
        AppClient.pickGame();
        AppClient.logIn("player1", "secret1");
        CashierShopTest.waitForPopup(GameContext.popup, "Đăng nhập lại?");
        // Fire (-5) on the question answers yes, which logs in again with the password the
        // question carried.
        HeadlessHost.key(-5);
        AppClient.waitForScreen("the map screen", MainScreen.class);
        try {
            // Await skips every message until 127 arrives; the test passes only when the server
            // closes the other connection, ending the stream with EOFException.
            elsewhere.await(127);
            fail("the other connection is still open");
        } catch (EOFException e) {
        }
    }
}
