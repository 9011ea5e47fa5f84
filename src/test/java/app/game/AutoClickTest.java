/*
 * The test logs in and waits for Elsa to be in the area. It then fills the auto click form through
 * its commands and checks the setting kept under "2.5.0autoclick". Last, it toggles auto click on
 * and off with key -10. The @After method deletes that record store, so a setting saved here does
 * not carry into another run.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;

/**
 * Auto click: on its form "Lấy mã phím" takes fire with its second, then the pause and the on/off
 * key are saved; the on/off key starts it on the map, where it presses fire (select), and stops it.
 */
public class AutoClickTest {

    @Test
    public void savedOnOffKeyStartsItAndItPressesItsKeys() throws Exception {
        AppClient.enterWorld();
        // With Elsa present, the fire presses that auto click makes have a character to select.
        HeadlessHost.waitFor("Elsa", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return AppClient.inArea("Elsa");
            }
        });
        AppClient.menu(new String[] {"Auto click", "Đặt phím"});
        Form form = AppClient.form("Cài đặt Auto Click");
        // The command hands the screen back to the canvas, so the next key pressed there is the
        // one captured.
        AppClient.command("Lấy mã phím");
        AppClient.waitForCanvas();
        HeadlessHost.key(-5);
        Form key = AppClient.form("Lấy mã phím");
        // Pressing fire (-5) gives the captured code "-5".
        assertEquals("-5", ((TextField) key.get(0)).getString());
        ((TextField) key.get(1)).setString("1");
        AppClient.command("Lưu");
        AppClient.form("Cài đặt Auto Click");
        // The captured key and its second are joined as "key:seconds", here "-5:1".
        assertEquals("-5:1", ((TextField) form.get(0)).getString());
        // Nothing is selected yet, so a later selection can only come from auto click.
        assertNull(Game.selected);
        ((TextField) form.get(1)).setString("0");
        ((TextField) form.get(2)).setString("-10");
        AppClient.command("Lưu");
        AppClient.waitForMessage("Lưu cài đặt AutoClick thành công!");
        // The key list, the pause and the on/off key are stored as three lines: "-5:1", "0",
        // "-10".
        assertEquals("-5:1\n0\n-10", MathUtil.loadSetting("2.5.0autoclick"));

        HeadlessHost.key(-10);
        AppClient.waitForMessage("AutoClick đã kích hoạt!");
        HeadlessHost.waitFor("a character selected by auto click", 5000, new HeadlessHost.Condition() {
            public boolean holds() {
                return Game.selected != null;
            }
        });
        // The same on/off key that started the loop also stops it.
        HeadlessHost.key(-10);
        AppClient.waitForMessage("Auto Click đã dừng lại!");
    }

    @After
    public void forgetSetting() throws Exception {
        try {
            RecordStore.deleteRecordStore("2.5.0autoclick");
        } catch (Exception e) {
            // none was saved
        }
    }
}
