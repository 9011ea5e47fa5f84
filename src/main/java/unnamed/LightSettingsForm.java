/*
 * Shows an LCDUI form with three gauges. The first edits the frame delay, shown as 100 minus the
 * delay. The other two show one shared backlight brightness on a coarse 0–10 scale and a fine
 * 0–100 scale. Moving either brightness gauge updates the other and applies the level at once
 * through Nokia DeviceControl. The save command writes the delay back and persists it, and any
 * command returns to the game canvas screen. The static brightness outlives each form and is reset
 * by cinitclone and clears, which Static reaches under id 8.
 */
package unnamed;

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

import main.GameMidlet;

public final class LightSettingsForm implements MenuAction, CommandListener, ItemStateListener {
	private final Form form = new Form(GameTexts.speedTexts[1]);
	/**
	 * Command type 4 is Command.OK and 2 is Command.BACK; commandAction tells them apart by
	 * identity, so the back command goes straight to the return to the game screen.
	 */
	private final Command saveCommand = new Command(GameTexts.dialogButtons[1], 4, 1);
	private final Command cancelCommand = new Command(GameTexts.dialogButtons[4], 2, 1);
	/**
	 * Shared by every form instance, so the chosen brightness survives closing and reopening the
	 * form; cinitclone sets it to 50 and clears sets it to 0.
	 */
	private static int brightness = 50;
	/**
	 * Last overall gauge value seen; it starts as 100 minus FrameTimer.delay and itemStateChanged
	 * keeps it in step with the gauge.
	 */
	private int overallValue;
	private Gauge overallGauge;
	private Gauge level1Gauge;
	private Gauge level2Gauge;

	public static void cinitclone() {
		brightness = 50;
	}

	public LightSettingsForm() {
		// Example: a delay of 30 gives 70, used as the gauge value and in the label as "(70%)";
		// the label keeps the value from construction time.
		this.overallValue = (int) (100L - FrameTimer.delay);
		this.overallGauge = new Gauge(new StringBuffer(String.valueOf(GameTexts.speedTexts[2])).append(" (")
				.append(this.overallValue).append("%)").toString(), true, 100, this.overallValue);
		// The coarse gauge holds tenths, so a brightness of 55 shows as 5 because integer division
		// drops the remainder.
		this.level1Gauge = new Gauge(new StringBuffer(String.valueOf(GameTexts.speedTexts[3])).append(" level 1")
				.toString(), true, 10, brightness / 10);
		this.level2Gauge = new Gauge(new StringBuffer(String.valueOf(GameTexts.speedTexts[3])).append(" level 2")
				.toString(), true, 100, brightness);
		this.form.append(this.overallGauge);
		this.form.append(this.level1Gauge);
		this.form.append(this.level2Gauge);
		((Displayable) this.form).addCommand(this.saveCommand);
		((Displayable) this.form).addCommand(this.cancelCommand);
		((Displayable) this.form).setCommandListener(this);
		this.form.setItemStateListener(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (displayable == this.form && command == this.saveCommand) {
			int newOverall = this.overallGauge.getValue();
			String platform = System.getProperty("microedition.platform");
			// The write happens when the tracked value equals the gauge, or whenever the platform
			// property names one of the two listed emulators.
			if (this.overallValue == newOverall || (platform.equals("MicroEmulator") || platform.equals("j2me_SUN"))) {
				// Reverses the constructor mapping: a gauge value of 70 stores a delay of 30,
				// which is then persisted as a decimal string under the key speedTexts[0].
				FrameTimer.delay = 100 - newOverall;
				MathUtil.saveRecord(GameTexts.speedTexts[0], Long.toString(FrameTimer.delay));
			}
		}

		// Reached for every command, saved or not, so both buttons leave the form.
		Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.GameCanvas.screen);
	}

	public final void execute() {
		Display.getDisplay(GameMidlet.instance).setCurrent(this.form);
	}

	public final void itemStateChanged(Item changedItem) {
		if (changedItem == this.overallGauge) {
			this.overallValue = this.overallGauge.getValue();
		} else if (changedItem == this.level1Gauge || changedItem == this.level2Gauge) {
			try {
				// Probing for the class by name keeps DeviceControl from being reached on devices
				// that lack it; there the alert shows and brightness stays unchanged.
				Class.forName("com.nokia.mid.ui.DeviceControl");
			} catch (ClassNotFoundException e) {
				Alert errorAlert = new Alert("L\u1ed7i!",
						"Ch\u1ee9c n\u0103ng ch\u1ec9nh \u00e1nh s\u00e1ng m\u00e0n h\u00ecnh ch\u1ec9 \u00e1p d\u1ee5ng cho \u0111i\u1ec7n tho\u1ea1i Nokia!",
						null, AlertType.ERROR);
				// -2 is Alert.FOREVER, so the alert stays up until the user dismisses it.
				errorAlert.setTimeout(-2);
				Display.getDisplay(GameMidlet.instance).setCurrent(errorAlert);
				return;
			}

			if (changedItem == this.level1Gauge) {
				// Coarse to fine: level 7 gives a brightness of 70, and the fine gauge is moved to
				// match.
				brightness = this.level1Gauge.getValue() * 10;
				this.level2Gauge.setValue(brightness);
			}

			if (changedItem == this.level2Gauge) {
				brightness = this.level2Gauge.getValue();
				// Fine to coarse: 73 is stored exactly and the coarse gauge shows 7.
				this.level1Gauge.setValue(brightness / 10);
			}

			// Light 0 is the display backlight; the level takes effect now, whether or not the
			// form is later saved.
			DeviceControl.setLights(0, brightness);
		}
	}

	/**
	 * Sets FrameTimer.delay to the given value and persists it under the same key the save command
	 * uses; the brightness field is not touched.
	 */
	public static void saveBrightness(long value) {
		FrameTimer.delay = value;
		MathUtil.saveRecord(GameTexts.speedTexts[0], Long.toString(FrameTimer.delay));
	}

	public static void clears() {
		// Leaves brightness at 0, not the 50 that cinitclone sets, so the next form built shows
		// both brightness gauges at 0.
		brightness = 0;
	}

	static {
		// Registers id 8 before the first reset, so Static.cinitclones(8) and clears(8) reach this
		// class.
		Static.regClass(8);
		cinitclone();
	}
}
