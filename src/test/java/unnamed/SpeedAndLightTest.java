package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;

/** Tiện ích, Speed vs Light: the speed gauge is saved as the frames' pause; the light gauges set the backlight. */
public class SpeedAndLightTest {

    @Test
    public void speedIsSavedAndLightSetsTheBacklight() throws Exception {
        World.enter();
        World.menu(new int[] {0, 3});
        Form form = (Form) HeadlessHost.current();
        // the host's gauges do not tell their listener; a device does
        Gauge speed = (Gauge) form.get(0);
        speed.setValue(20);
        speed.notifyStateChanged();
        Gauge light = (Gauge) form.get(2);
        light.setValue(70);
        light.notifyStateChanged();
        // Moving the light gauge to 70 must leave gauge 1 at 7.
        assertEquals(7, ((Gauge) form.get(1)).getValue());
        // The backlight level that the light gauge set is read from DeviceControl's levels field
        // by reflection.
        java.lang.reflect.Field levels = Class.forName("com.nokia.mid.ui.DeviceControl").getDeclaredField("levels");
        levels.setAccessible(true);
        assertEquals(70, ((int[]) levels.get(null))[0]);
        World.command("OK");
        // The gauge's 20 is not saved as is: OK stores a pause of 80.
        assertEquals(80, FrameTimer.delay);
        assertEquals("80", MathUtil.openRecord(GameTexts.speedTexts[0]).readUTF());
    }

    @After
    public void forgetSpeed() throws Exception {
        try {
            // Deleting the store keeps a saved speed from reaching the next test.
            RecordStore.deleteRecordStore(GameTexts.speedTexts[0]);
        } catch (Exception e) {
            // none was saved
        }
    }
}
