/*
 * Shows a form with one gauge for game speed and two linked gauges for the screen backlight. The
 * speed gauge maps to Dialog.frameDelay and is persisted when Save is chosen. The backlight gauges
 * act at once on each change through Nokia's DeviceControl. They keep the level only in the static
 * brightness, which holds it between openings of the form. execute must be called to show the
 * form, and either command returns to the game canvas.
 */
package app.game;

import app.game.main.GameMidlet;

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

public final class BrightnessSettingsScreen implements Action, CommandListener, ItemStateListener {

    private final Form form;
    private final Command saveCommand;
    private final Command cancelCommand;
    private Gauge globalGauge;
    private Gauge level1Gauge;
    private Gauge level2Gauge;
    private int savedLevel;
    /**
     * Backlight level from 0 to 100, shared by every instance. It is set to 50 when the class
     * starts and by cinitclone, and to 0 by clears.
     */
    private static int brightness;

    static {
        // Registers id 8 so that Static can dispatch cinitclone and clears to this class.
        Static.regClass(8);
        cinitclone();
    }
    
    public BrightnessSettingsScreen() {
        // The gauge stores the inverse of Dialog.frameDelay. A delay of 30 shows as 70%.
        this.savedLevel = (int)(100L - Dialog.frameDelay);
        this.form = new Form(GameTexts.speedTexts[1]);
        this.saveCommand = new Command(GameTexts.dialogButtonTexts[1], 4, 1);
        this.cancelCommand = new Command(GameTexts.dialogButtonTexts[4], 2, 1);
        
        // The percentage in the label is fixed at construction and does not follow later gauge
        // moves.
        globalGauge = new Gauge(GameTexts.speedTexts[2] + " (" + savedLevel + "%)", true, 100, savedLevel);
        // The coarse gauge runs from 0 to 10 in steps of ten, so brightness 57 shows as 5.
        level1Gauge = new Gauge(GameTexts.speedTexts[3] + " level 1", true, 10, brightness / 10);
        level2Gauge = new Gauge(GameTexts.speedTexts[3] + " level 2", true, 100, brightness);
        
        form.append(globalGauge);
        form.append(level1Gauge);
        form.append(level2Gauge);
        form.addCommand(saveCommand);
        form.addCommand(cancelCommand);
        form.setCommandListener(this);
        form.setItemStateListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (displayable == form && command == saveCommand) {
            int speedValue = globalGauge.getValue();
            String platform = System.getProperty("microedition.platform");
            
            // savedLevel follows every move of the speed gauge through itemStateChanged, so it
            // normally equals the gauge value here. The two platform names also allow the save.
            if (savedLevel == speedValue || platform.equals("MicroEmulator") || platform.equals("j2me_SUN")) {
                // A gauge value of 70 gives a delay of 30, which is saved as the text "30" under
                // speedTexts[0].
                Dialog.frameDelay = 100 - speedValue;
                MathUtil.saveSetting(GameTexts.speedTexts[0], Long.toString(Dialog.frameDelay));
            }
        }
        // Runs for both commands, so Cancel simply leaves without saving.
        Display.getDisplay(GameMidlet.midlet).setCurrent(app.game.PuaruVN.GameContext.canvas);
    }

    public final void execute() {
        Display.getDisplay(GameMidlet.midlet).setCurrent(form);
    }
    
    public final void itemStateChanged(Item item) {
        if (item == globalGauge) {
            savedLevel = globalGauge.getValue();
        } else if (item == level1Gauge || item == level2Gauge) {
            try {
                // Looking up the class first means a device without the Nokia API gets an alert
                // instead of failing on DeviceControl.
                Class.forName("com.nokia.mid.ui.DeviceControl");
                
                if (item == level1Gauge) {
                    // Coarse step 6 becomes level 60, and the fine gauge is moved to match.
                    brightness = level1Gauge.getValue() * 10;
                    level2Gauge.setValue(brightness);
                }
                
                if (item == level2Gauge) {
                    brightness = level2Gauge.getValue();
                    // Integer division keeps the coarse gauge in step: a fine level of 57 sets it
                    // to 5.
                    level1Gauge.setValue(brightness / 10);
                }
                
                // Light 0 is the display backlight. The level is applied at once, not on Save.
                DeviceControl.setLights(0, brightness);
            } catch (ClassNotFoundException e) {
                Alert alert = new Alert("Lỗi!", 
                    "Chức năng chỉnh ánh sáng màn hình chỉ áp dụng cho điện thoại Nokia!", 
                    null, AlertType.ERROR);
                // -2 is Alert.FOREVER, so the alert stays until the user dismisses it.
                alert.setTimeout(-2);
                Display.getDisplay(GameMidlet.midlet).setCurrent(alert);
            }
        }
    }

    /**
     * Sets and persists the frame delay the same way Save does, without the form.
     */
    public static void saveSpeed(long value) {
        Dialog.frameDelay = value;
        MathUtil.saveSetting(GameTexts.speedTexts[0], Long.toString(Dialog.frameDelay));
    }

    public static void clears() {
        brightness = 0;
    }

    public static void cinitclone() {
        brightness = 50;
    }
}
