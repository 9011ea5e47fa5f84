package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;
import main.GameMidlet;

import org.junit.After;
import org.junit.Test;

/** Tiện ích, Auto click: its keys and pause are saved and it presses them; picked again, it stops. */
public class AutoClickTest {

    @Test
    public void savedKeysArePressedTillItIsPickedAgain() throws Exception {
        World.enter();
        World.menu(new int[] {0, 2});
        Form form = (Form) HeadlessHost.current();
        // key 6 (walk right) at once, 100 ms apart
        ((TextField) form.get(0)).setString("54:0");
        ((TextField) form.get(1)).setString("100");
        World.command("Lưu");
        assertTrue(World.message().indexOf("kích hoạt") != -1);
        final int x = GameMidlet.player.x;
        HeadlessHost.waitFor("the player walked by the pressed keys", 10000, new HeadlessHost.Condition() {
            public boolean holds() {
                // 12 pixels or more shows that more than one press reached the player.
                return GameMidlet.player.x >= x + 12;
            }
        });
        World.menu(new int[] {0, 2});
        assertTrue(World.message().indexOf("dừng") != -1);
        // The setting must stay saved after the clicker is stopped.
        assertTrue(MathUtil.openRecord(GameTexts.autoClickTexts[16]) != null);
    }

    @After
    public void forgetSetting() throws Exception {
        try {
            // The record is deleted so the next run does not start with the keys already saved.
            RecordStore.deleteRecordStore(GameTexts.autoClickTexts[16]);
        } catch (Exception e) {
            // none was saved
        }
    }
}
