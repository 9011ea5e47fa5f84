/*
 * Shows a form with three gauges: a speed percentage taken from ThreadUtil.frameDelay, and two
 * linked brightness gauges (coarse 0 to 10, fine 0 to 100) that share the static brightness value.
 * execute puts the form on screen. itemStateChanged records the speed gauge and, when Nokia's
 * DeviceControl class exists, keeps both brightness gauges in step and applies the level at once.
 * On OK, commandAction turns the speed back into a frame delay and stores it with MathUtil.put
 * under speedTexts[0]. Any command then returns the display to Game.view.
 */
package game;

import game.main.GameMidlet;
import game.PuaruVN.Game;

import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

public final class BrightnessForm implements MenuAction, CommandListener, ItemStateListener {

    static {
        Static.regClass(8);
        cinitclone();
    }

    private final Form form = new Form(BotStrings.speedTexts[1]);
    private final Command okCommand = new Command(BotStrings.dialogButtons[1], Command.OK, 1);
    private final Command cancelCommand = new Command(BotStrings.dialogButtons[4], Command.BACK, 1);
    private Gauge speedGauge;
    private Gauge level1Gauge;
    private Gauge level2Gauge;
    /**
     * Speed is shown as 100 minus the frame delay, so a delay of 30 appears as 70%.
     */
    private int currentPercent = (int) (100 - ThreadUtil.frameDelay);
    /**
     * Static, so the level set here outlives the form instance; cinitclone sets it to 50 and
     * clears sets it to 0.
     */
    private static int brightness;

    public static void cinitclone() {
        brightness = 50;
    }

    public BrightnessForm() {
        this.speedGauge = new Gauge(new StringBuffer(String.valueOf(BotStrings.speedTexts[2])).append(" (").append(this.currentPercent).append("%)").toString(), true, 100, this.currentPercent);
        // The coarse gauge counts in tens, so a brightness of 50 starts it at 5.
        this.level1Gauge = new Gauge(new StringBuffer(String.valueOf(BotStrings.speedTexts[3])).append(" level 1").toString(), true, 10, brightness / 10);
        this.level2Gauge = new Gauge(new StringBuffer(String.valueOf(BotStrings.speedTexts[3])).append(" level 2").toString(), true, 100, brightness);
        this.form.append(this.speedGauge);
        this.form.append(this.level1Gauge);
        this.form.append(this.level2Gauge);
        this.form.addCommand(this.okCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
        this.form.setItemStateListener(this);
    }

    public final void commandAction(Command command, Displayable screen) {
        if (screen == this.form && command == this.okCommand) {
            int value = this.speedGauge.getValue();
            String platform = System.getProperty("microedition.platform");
            // On a device the value is saved only when it matches the last value itemStateChanged
            // recorded; on the two named emulator platforms it is saved without that match.
            if (this.currentPercent == value || platform.equals("MicroEmulator") || platform.equals("j2me_SUN")) {
                // This reverses the percentage: a gauge at 70 gives a frame delay of 30.
                ThreadUtil.frameDelay = 100 - value;
                MathUtil.put(BotStrings.speedTexts[0], Long.toString(ThreadUtil.frameDelay));
            }
        }
        // This runs for Back as well as OK, so Back leaves the form without saving the speed.
        Display.getDisplay(GameMidlet.instance).setCurrent(Game.view);
    }

    public final void execute() {
        Display display = Display.getDisplay(GameMidlet.instance);
        display.setCurrent(this.form);
    }

    public final void itemStateChanged(Item item) {
        if (item == this.speedGauge) {
            this.currentPercent = this.speedGauge.getValue();
        } else if (item == this.level1Gauge || item == this.level2Gauge) {
            try {
                // The class is looked up by name first, so a phone without the Nokia API gets an
                // error alert and the brightness value and both gauges stay unchanged.
                Class.forName("com.nokia.mid.ui.DeviceControl");
            } catch (ClassNotFoundException e) {
                Alert alert = new Alert("Lỗi!", "Chức năng chỉnh ánh sáng màn hình chỉ áp dụng cho điện thoại Nokia!", null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                Display display = Display.getDisplay(GameMidlet.instance);
                display.setCurrent(alert);
                return;
            }
            if (item == this.level1Gauge) {
                // Coarse step 7 becomes brightness 70, and the fine gauge is moved to 70 to match.
                brightness = this.level1Gauge.getValue() * 10;
                this.level2Gauge.setValue(brightness);
            }
            if (item == this.level2Gauge) {
                brightness = this.level2Gauge.getValue();
                // A fine value of 73 sets the coarse gauge to 7 through integer division, while
                // brightness itself stays 73.
                this.level1Gauge.setValue(brightness / 10);
            }
            // In Nokia's DeviceControl, light 0 is the display backlight, and the level runs from
            // 0 to 100.
            DeviceControl.setLights(0, brightness);
        }
    }

    /**
     * Stores a frame delay the same way the OK path does, but skips the gauge check.
     */
    public static void saveFrameDelay(long value) {
        ThreadUtil.frameDelay = value;
        MathUtil.put(BotStrings.speedTexts[0], Long.toString(ThreadUtil.frameDelay));
    }

    public static void clears() {
        brightness = 0;
    }
}
