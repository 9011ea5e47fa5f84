/*
 * Opens the Speed vs Light form from the utility menu and measures the game loop's frame rate
 * before and after. It sets the form's first and third gauges and fires their listeners by hand.
 * It then checks the second gauge and the level recorded by the device control class. Finally it
 * confirms the form and compares the frames counted in one second.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.game.PuaruVN.GameContext;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.rms.RecordStore;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;

/**
 * Tiện ích, Speed vs Light: the speed gauge is saved and slows every frame; the light gauges set
 * the backlight of the device (its stand-in).
 */
public class SpeedAndLightTest {

    /**
     * Counts frames by the shared frame counter over a one-second sleep, so the result depends on
     * thread scheduling.
     */
    private static int framesInASecond() throws Exception {
        int start = GameContext.frameCounter;
        Thread.sleep(1000);
        return GameContext.frameCounter - start;
    }

    @Test
    public void speedIsSavedAndSlowsTheGameLightsReachTheDevice() throws Exception {
        AppClient.enterWorld();
        int normal = framesInASecond();
        AppClient.menu(new String[] {"Tiện ích", "Speed vs Light"});
        Form form = AppClient.form("Speed vs Light");
        Gauge speed = (Gauge) form.get(0);
        // the host's gauges do not tell their listener; a device does
        speed.setValue(0);
        speed.notifyStateChanged();
        Gauge light = (Gauge) form.get(2);
        light.setValue(70);
        light.notifyStateChanged();
        assertEquals(7, ((Gauge) form.get(1)).getValue());
        // Reads the static levels array of the DeviceControl class by name through reflection; the
        // test expects index 0 to hold the last level set.
        Field levels = Class.forName("com.nokia.mid.ui.DeviceControl").getDeclaredField("levels");
        levels.setAccessible(true);
        assertEquals(70, ((int[]) levels.get(null))[0]);
        AppClient.command("OK");
        AppClient.waitForCanvas();
        assertSame(GameContext.canvas, HeadlessHost.current());
        assertEquals("100", MathUtil.loadSetting("Chỉnh tốc độ"));
        int slowed = framesInASecond();
        // The slowed rate must be under half the normal one: with 40 frames at full speed, 19
        // passes and 20 fails.
        assertTrue(normal + " frames a second at full speed, " + slowed + " slowed", slowed * 2 < normal);
    }

    @After
    public void forgetSpeed() throws Exception {
        // Resets the static delay and drops the saved record, so later tests in the same JVM run
        // at full speed.
        Dialog.frameDelay = 0;
        try {
            RecordStore.deleteRecordStore("Chỉnh tốc độ");
        } catch (Exception e) {
            // none was saved
        }
    }
}
