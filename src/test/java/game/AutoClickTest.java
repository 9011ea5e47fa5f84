package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;

/** Auto click: its keys, pause and on/off key are saved; the on/off key starts it and it presses its keys. */
public class AutoClickTest {

    /** Answers the prompt shown with text. */
    private static void answer(String text) throws Exception {
        CashierSteps.waitFor("a prompt", new HeadlessHost.Condition() {
            public boolean holds() {
                return PuaruVN.Game.activePopup instanceof MessagePopup;
            }
        });
        ((MessagePopup) PuaruVN.Game.activePopup).box.setText(text);
        CashierSteps.press(-5);
    }

    @Test
    public void savedOnOffKeyStartsItAndItPressesItsKeys() throws Exception {
        CashierSteps.logIn();
        // the world's menu, "Auto click", "Đặt phím": the right soft key after a second, no pause,
        // the call key (-10) to switch it on and off; off the farm "Auto click" is the fourth row
        CashierSteps.press(-6);
        // Three rows down from the top, with the farm rows missing, is Auto click.
        for (int i = 0; i < 3; ++i) {
            CashierSteps.press(Canvas.KEY_NUM8);
        }
        CashierSteps.press(-5);
        CashierSteps.press(Canvas.KEY_NUM8);
        CashierSteps.press(-5);
        answer("-7:1");
        answer("0");
        answer("-10");
        CashierSteps.waitForMessage("Lưu cài đặt AutoClick thành công!");
        // The three answers are saved in one record, joined by newlines. forgetSetting deletes it
        // afterwards.
        assertEquals("-7:1\n0\n-10", MathUtil.get("2.5.0autoclick"));
        CashierSteps.press(-5);
        // Closing the saved message with fire must not open the chat input.
        assertFalse(TextInputScreen.submitted);
        CashierSteps.press(-10);
        CashierSteps.waitForMessage("AutoClick đã kích hoạt!");
        CashierSteps.press(-5);
        // its right soft key opens the world's chat input
        CashierSteps.waitFor("the chat input opened by auto click", new HeadlessHost.Condition() {
            public boolean holds() {
                return TextInputScreen.submitted;
            }
        });
        // The same on/off key stops it.
        CashierSteps.press(-10);
        CashierSteps.waitForMessage("Auto Click đã dừng lại!");
    }

    @After
    public void forgetSetting() throws Exception {
        // Otherwise the saved keys would carry into the next test that logs in.
        try {
            RecordStore.deleteRecordStore("2.5.0autoclick");
        } catch (Exception e) {
            // none was saved
        }
    }
}
