package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * "Thêm NV" of the nv command saves the account logged in under "listacc", once; picking a saved
 * account logs out and in with it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SavedAccountsTest {

    @BeforeClass
    public static void logIn() throws Exception {
        // One login for both tests. Name order runs the add test before the account switch, which
        // changes the login.
        CashierSteps.logIn();
    }

    /** The nv command's list, then its last item, "Thêm NV". */
    private static void addAccount() throws Exception {
        // the chat input takes one text every two seconds
        Thread.sleep(2100);
        // "nv" opens the account list, and up from the first row wraps to the last row, Thêm NV.
        CashierSteps.command("nv");
        CashierSteps.press(Canvas.KEY_NUM2);
        CashierSteps.press(-5);
    }

    @Test
    public void addsTheAccountOnceAndNeedsBothFields() throws Exception {
        // The test starts with no saved list, so the first add is new.
        forgetAccounts();
        addAccount();
        CashierSteps.waitForMessage("Thêm tài khoản thành công!");
        // Accounts are stored as user|password, one per line.
        assertEquals("player1|secret1", MathUtil.get("listacc"));
        CashierSteps.press(-5);
        addAccount();
        CashierSteps.waitForMessage("Tài khoản đã tồn tại!");
        CashierSteps.press(-5);
        // With the password cleared, the add is refused and the list keeps its single entry.
        Navigator.getInstance().passwordInput.setText("");
        addAccount();
        CashierSteps.waitForMessage("Nhập tài khoản và mật khẩu!");
        assertEquals("player1|secret1", MathUtil.get("listacc"));
        CashierSteps.press(-5);
    }

    @Test
    public void switchesToASavedAccount() throws Exception {
        // This stores two accounts, and one row down picks the second, player2.
        MathUtil.put("listacc", "player1|secret1\nplayer2|secret2");
        Thread.sleep(2100);
        CashierSteps.command("nv");
        CashierSteps.press(Canvas.KEY_NUM8);
        // the old connection's reader, held as a busy machine may hold it, ends only after the
        // new connection has opened: it leaves that one open
        final Thread oldReader = Network.getInstance().readerThread;
        // Suspending the old reader holds it at whatever point it has reached until the new
        // connection exists.
        oldReader.suspend();
        CashierSteps.press(-5);
        CashierSteps.waitFor("the new connection", new HeadlessHost.Condition() {
            public boolean holds() {
                return Network.getInstance().readerThread != oldReader;
            }
        });
        oldReader.resume();
        // This waits up to 5 s for the old reader to finish before the new connection is checked.
        oldReader.join(5000);
        GameClient.waitForScreen("the login with the saved account", Navigator.class);
        // The saved account fills the login screen's name field.
        assertEquals("player2", Navigator.getInstance().usernameInput.getText());
        CashierSteps.press(-6);
        CashierSteps.waitFor("Lan in the world", new HeadlessHost.Condition() {
            public boolean holds() {
                // Lan is the character player2 logs in with.
                return PuaruVN.Game.currentScreen == GameState.getInstance() && "Lan".equals(GameMidlet.player.name);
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
