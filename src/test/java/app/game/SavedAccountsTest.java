package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;

/**
 * "nv", "Thêm NV" saves the account logged in under "listacc", once, and needs both fields; "dx"
 * logs out to the game picker and stops the auto login; after another login "nv" lists the saved
 * account and logs in with it, even when the old connection's reader ends after the new one opened.
 */
public class SavedAccountsTest {

    @Test
    public void savedAccountLogsInAgainAfterLogout() throws Exception {
        AppClient.enterWorld();
        AppClient.type("nv");
        AppClient.pick(new String[] {"Thêm NV"});
        AppClient.waitForMessage("Thêm tài khoản thành công!");
        // An account is saved as "user|password" under the "listacc" setting.
        assertEquals("player1|secret1", MathUtil.loadSetting("listacc"));
        AppClient.type("nv");
        AppClient.pick(new String[] {"Thêm NV"});
        // Adding the same account again is refused and saves nothing more.
        AppClient.waitForMessage("Tài khoản đã tồn tại!");
        // An empty password alone is enough to refuse the add.
        LoginScreen.getInstance().passwordField.setText("");
        AppClient.type("nv");
        AppClient.pick(new String[] {"Thêm NV"});
        AppClient.waitForMessage("Nhập tài khoản và mật khẩu!");
        // Neither refusal changed the saved list.
        assertEquals("player1|secret1", MathUtil.loadSetting("listacc"));

        AppClient.type("dx");
        AppClient.waitForScreen("the game picker", GameGridScreen.class);
        // "dx" closes the connection and stops the auto login thread.
        assertFalse(ServerConnection.getInstance().connected);
        assertFalse(ReconnectThread.running);
        AppClient.pickGame();
        AppClient.logIn("player2", "secret2");
        AppClient.waitForScreen("the map screen", MainScreen.class);
        assertEquals("Lan", GameMidlet.player.name);
        AppClient.type("nv");
        // the old connection's reader, held as a busy machine may hold it, ends only after the new
        // connection has opened: it leaves that one open
        final Thread oldReader = ServerConnection.getInstance().readerThread;
        // The suspended reader cannot end until the pick has opened the new connection, which gets
        // a reader of its own.
        oldReader.suspend();
        AppClient.pick(new String[] {"player1"});
        HeadlessHost.waitFor("the new connection", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return ServerConnection.getInstance().readerThread != oldReader;
            }
        });
        oldReader.resume();
        // The join is bounded at 5 s; the check below does not rely on it.
        oldReader.join(5000);
        // Minh is player1's character, so this shows the saved account logged in over the new
        // connection.
        HeadlessHost.waitFor("Minh in the world again", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                return "Minh".equals(GameMidlet.player.name) && GameContext.currentScreen == MainScreen.instance;
            }
        });
    }

    @After
    public void forgetAccounts() throws Exception {
        try {
            RecordStore.deleteRecordStore("listacc");
        } catch (Exception e) {
            // none was saved
        }
    }
}
