package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.rms.RecordStore;

import game.main.GameMidlet;

import lib.HeadlessHost;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** "Speed vs Light": the speed gauge is saved and slows the game; the light gauges set the backlight. */
public class SpeedAndLightTest {

    /** How far the player walks in a second with the right arrow held. */
    private static int walkedInASecond() throws Exception {
        // x is reset while holding the view's monitor, so the second is measured from 0.
        synchronized (PuaruVN.Game.view) {
            GameMidlet.player.x = 0;
        }
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-4);
        // The key stays down for the whole second; key() would press and release at once and give
        // only a step.
        Thread.sleep(1000);
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(-4);
        // The pause after the release lets the last steps land before x is read.
        Thread.sleep(300);
        return GameMidlet.player.x;
    }

    @Test
    public void speedGaugeIsSavedAndSlowsTheGameLightGaugesSetTheBacklight() throws Exception {
        // Login happens inside the test, so the full-speed walk is measured before any saved speed
        // exists.
        CashierSteps.logIn();
        int normal = walkedInASecond();
        // the world's menu, "Tiện ích" (its first row off the farm), "Speed vs Light"
        CashierSteps.press(-6);
        CashierSteps.press(-5);
        for (int i = 0; i < 3; ++i) {
            CashierSteps.press(Canvas.KEY_NUM8);
        }
        CashierSteps.press(-5);
        Form form = (Form) HeadlessHost.current();
        Gauge speed = (Gauge) form.get(0);
        // the host's gauges do not tell their listener; a device does
        speed.setValue(0);
        speed.notifyStateChanged();
        // the second light gauge (0..100) moves the first (0..10) and the backlight
        Gauge light = (Gauge) form.get(2);
        light.setValue(70);
        light.notifyStateChanged();
        // 70 on the 0..100 gauge is 7 on the 0..10 gauge.
        assertEquals(7, ((Gauge) form.get(1)).getValue());
        Field levels = Class.forName("com.nokia.mid.ui.DeviceControl").getDeclaredField("levels");
        levels.setAccessible(true);
        // Index 0 of DeviceControl's levels holds the last backlight level set.
        assertEquals(70, ((int[]) levels.get(null))[0]);
        // OK
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        Command ok = (Command) ((Vector) commands.invoke(form)).elementAt(0);
        assertEquals("OK", ok.getLabel());
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(ok, form);
        Thread.sleep(300);
        assertSame(PuaruVN.Game.view, HeadlessHost.current());
        assertEquals("100", MathUtil.get("Chỉnh tốc độ"));
        int slowed = walkedInASecond();
        assertTrue(normal + " px at full speed, " + slowed + " px slowed", slowed * 2 < normal);
    }

    @After
    public void forgetSpeed() throws Exception {
        // Both the delay and the saved record are reset, or a later test would walk at the slowed
        // speed.
        ThreadUtil.frameDelay = 0;
        try {
            RecordStore.deleteRecordStore("Chỉnh tốc độ");
        } catch (Exception e) {
            // none was saved
        }
    }
}
