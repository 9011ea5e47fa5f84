package game;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;

/** "Thêm NV" of the nv command saves the account logged in under "listacc", once. */
public class SavedAccountsTest {

    /** The nv command's list, then its last item, "Thêm NV". */
    private static void addAccount() throws Exception {
        // the chat input takes one text every two seconds
        Thread.sleep(2100);
        CashierSteps.command("nv");
        CashierSteps.press(Canvas.KEY_NUM2);
        CashierSteps.press(-5);
    }

    @Test
    public void addsTheAccountOnceAndNeedsBothFields() throws Exception {
        CashierSteps.logIn();
        forgetAccounts();
        addAccount();
        CashierSteps.waitForMessage("Thêm tài khoản thành công!");
        assertEquals("player1|secret1", MathUtil.get("listacc"));
        CashierSteps.press(-5);
        addAccount();
        CashierSteps.waitForMessage("Tài khoản đã tồn tại!");
        CashierSteps.press(-5);
        Navigator.getInstance().passwordInput.setText("");
        addAccount();
        CashierSteps.waitForMessage("Nhập tài khoản và mật khẩu!");
        assertEquals("player1|secret1", MathUtil.get("listacc"));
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
