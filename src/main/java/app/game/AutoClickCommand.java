package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/**
 * Auto click: presses keys by itself, each after its seconds, in the order of its setting
 * "code:seconds,code:seconds...", round after round with a pause (milliseconds) after each, until
 * switched off from its menu or by its on/off key, which works on any screen of the game. The
 * keys, the pause and the on/off key are set on the device's form and kept one a line under
 * GameTexts.autoClickTexts[16]; the form's "Lấy mã phím" takes the next key pressed on the game's
 * screen and adds it, with the seconds to wait for it, to the keys. Mode 0 switches it on or off,
 * 1 opens the form; the default shows the menu.
 */
public final class AutoClickCommand implements Action, CommandListener, Runnable {
    /**
     * The flag is shared by all instances; mode 0 flips it, and run loops only while it is true.
     */
    private static boolean running;
    // The saved lines, read once after each save; the form waiting for a key, if any.
    private static String[] setting;
    /**
     * The capture command sets this field; onKey hands the next key to it once and then clears it.
     */
    private static AutoClickCommand capturing;
    private final int mode;
    private Form form;
    private TextField keysField;
    private TextField pauseField;
    private TextField toggleField;
    private Form keyForm;
    private TextField codeField;
    private TextField delayField;
    private Command saveCommand;
    private Command cancelCommand;
    private Command captureCommand;
    private int[] keys;
    private int pause;

    public AutoClickCommand() {
        this(-1);
    }

    AutoClickCommand(int mode) {
        this.mode = mode;
    }

    private static String[] setting() {
        // The lines are cached until a save sets them back to null. A missing setting gives an
        // empty array, so the length checks below stand for "not set".
        if (setting == null) {
            String stored = MathUtil.loadSetting(GameTexts.autoClickTexts[16]);
            setting = stored == null ? new String[0] : AutoBot.split(stored, "\n");
        }
        return setting;
    }

    /**
     * Pairs of key code and seconds, or null when the text is no such list.
     */
    private static int[] parse(String text) {
        try {
            String[] pairs = AutoBot.split(text, ",");
            // Each pair gives two ints; for example, "53:2,49:0" gives {53, 2, 49, 0}.
            int[] parsed = new int[pairs.length * 2];
            for (int i = 0; i < pairs.length; ++i) {
                String[] pair = AutoBot.split(pairs[i].trim(), ":");
                parsed[i * 2] = Integer.parseInt(pair[0].trim());
                // Any part that is not a number makes the whole text invalid, not just its own
                // pair.
                parsed[i * 2 + 1] = Integer.parseInt(pair[1].trim());
            }
            return parsed;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A key pressed on the game's screen, caught (true) when it is the key the form asked for or
     * the on/off key, which switches auto click.
     */
    public static boolean onKey(int keyCode) {
        // Capture comes first, so while a form waits even the on/off key is recorded like any
        // other key.
        if (capturing != null) {
            capturing.askDelay(keyCode);
            capturing = null;
            return true;
        }
        // The saved on/off line is compared as text with the code, so it matches only when stored
        // as exactly that number.
        if (setting().length > 2 && setting()[2].equals(String.valueOf(keyCode))) {
            new AutoClickCommand(0).execute();
            return true;
        }
        return false;
    }

    public final void execute() {
        switch (this.mode) {
            case 0:
                // Switching off only clears the flag; the thread ends after its current sleep.
                if (running) {
                    running = false;
                    GameContext.showMessage(GameTexts.autoClickTexts[19]);
                    return;
                }
                // All three lines are required, although only the first two drive the run.
                if (setting().length < 3) {
                    GameContext.showMessage(GameTexts.autoClickTexts[22]);
                    return;
                }
                this.keys = parse(setting()[0]);
                try {
                    this.pause = Integer.parseInt(setting()[1]);
                } catch (NumberFormatException e) {
                    // A bad pause clears keys, so both kinds of error share one message.
                    this.keys = null;
                }
                if (this.keys == null) {
                    GameContext.showMessage(GameTexts.autoClickTexts[21]);
                    return;
                }
                // Keys and pause are held by this instance, so a later save does not change a pass
                // that is running.
                running = true;
                new Thread(this).start();
                GameContext.showMessage(GameTexts.autoClickTexts[23]);
                return;
            case 1:
                this.saveCommand = new Command(GameTexts.autoClickTexts[7], Command.OK, 1);
                this.cancelCommand = new Command(GameTexts.autoClickTexts[8], Command.BACK, 1);
                this.captureCommand = new Command(GameTexts.autoClickTexts[9], Command.SCREEN, 2);
                this.form = new Form(GameTexts.autoClickTexts[0]);
                // The fields start with the saved lines, or empty when a line is missing. Keys
                // take up to 200 characters, the pause 8 and the on/off key 5.
                this.keysField = new TextField(GameTexts.autoClickTexts[2], setting().length > 0 ? setting()[0] : "", 200, TextField.ANY);
                this.pauseField = new TextField(GameTexts.autoClickTexts[3], setting().length > 1 ? setting()[1] : "", 8, TextField.NUMERIC);
                this.toggleField = new TextField(GameTexts.autoClickTexts[4], setting().length > 2 ? setting()[2] : "", 5, TextField.NUMERIC);
                this.form.append(this.keysField);
                this.form.append(this.pauseField);
                this.form.append(this.toggleField);
                // This adds autoClickTexts 10 to 12 as help lines under the fields.
                for (int i = 10; i <= 12; ++i) {
                    this.form.append(new StringItem(null, GameTexts.autoClickTexts[i]));
                }
                this.form.addCommand(this.saveCommand);
                this.form.addCommand(this.cancelCommand);
                this.form.addCommand(this.captureCommand);
                this.form.setCommandListener(this);
                Display.getDisplay(GameMidlet.midlet).setCurrent(this.form);
                return;
            default:
                Vector items = new Vector();
                // The first entry shows button text 6 while running and 5 otherwise; either way it
                // runs mode 0.
                items.addElement(new MenuItem(GameTexts.dialogButtonTexts[running ? 6 : 5], new AutoClickCommand(0)));
                items.addElement(new MenuItem(GameTexts.autoClickTexts[1], new AutoClickCommand(1)));
                ItemListMenu.getInstance().showList(items, 1);
        }
    }

    /**
     * The key taken for the form, with the seconds to wait before pressing it.
     */
    private void askDelay(int keyCode) {
        this.keyForm = new Form(GameTexts.autoClickTexts[9]);
        // The form opens with the caught code and a delay of 0 seconds, and both can be edited
        // before saving.
        this.codeField = new TextField(GameTexts.autoClickTexts[5], String.valueOf(keyCode), 5, TextField.NUMERIC);
        this.delayField = new TextField(GameTexts.autoClickTexts[6], "0", 5, TextField.NUMERIC);
        this.keyForm.append(this.codeField);
        this.keyForm.append(this.delayField);
        this.keyForm.append(new StringItem(null, GameTexts.autoClickTexts[13]));
        this.keyForm.addCommand(this.saveCommand);
        this.keyForm.addCommand(this.cancelCommand);
        this.keyForm.setCommandListener(this);
        Display.getDisplay(GameMidlet.midlet).setCurrent(this.keyForm);
    }

    private static void error(String text) {
        Alert alert = new Alert(GameTexts.autoClickTexts[14], text, null, AlertType.ERROR);
        // -2 is Alert.FOREVER, so the alert stays until it is dismissed and then the previous
        // screen returns.
        alert.setTimeout(-2);
        Display.getDisplay(GameMidlet.midlet).setCurrent(alert);
    }

    public final void commandAction(Command command, Displayable displayable) {
        Display display = Display.getDisplay(GameMidlet.midlet);
        if (displayable == this.keyForm) {
            if (command == this.saveCommand) {
                // An empty code or delay keeps the key form open with an error.
                if (this.codeField.getString().length() == 0 || this.delayField.getString().length() == 0) {
                    error(GameTexts.autoClickTexts[15]);
                    return;
                }
                String keysText = this.keysField.getString();
                // This appends code:delay to the keys field, with a comma unless the field is
                // empty. Nothing is stored until the main form is saved.
                this.keysField.setString((keysText.length() == 0 ? "" : keysText + ",") + this.codeField.getString() + ":" + this.delayField.getString());
            }
            // Both save and cancel go back to the main form.
            display.setCurrent(this.form);
        } else if (command == this.captureCommand) {
            // The game screen is shown so the next key press reaches onKey.
            capturing = this;
            display.setCurrent(GameContext.canvas);
            GameContext.showMessage(GameTexts.autoClickTexts[18]);
        } else if (command == this.saveCommand) {
            String keysText = this.keysField.getString().trim();
            String pauseText = this.pauseField.getString();
            String toggleText = this.toggleField.getString();
            if (keysText.length() == 0 || pauseText.length() == 0 || toggleText.length() == 0) {
                error(GameTexts.autoClickTexts[15]);
            } else if (parse(keysText) == null || pauseText.startsWith("-")) {
                error(GameTexts.autoClickTexts[20]);
            } else {
                // The setting is stored as three lines in the order setting() reads back: keys,
                // pause, on/off key.
                MathUtil.saveSetting(GameTexts.autoClickTexts[16], keysText + "\n" + pauseText + "\n" + toggleText);
                // Dropping the cache makes the next read load the new lines.
                setting = null;
                display.setCurrent(GameContext.canvas);
                GameContext.showMessage(GameTexts.autoClickTexts[17]);
            }
        } else {
            display.setCurrent(GameContext.canvas);
        }
    }

    public final void run() {
        while (running) {
            for (int i = 0; i < this.keys.length && running; i += 2) {
                // This waits the key's seconds before pressing it; for example, "49:3" waits 3000
                // ms.
                Dialog.sleep(this.keys[i + 1] * 1000L);
                // The flag is checked again because switching off may come during the wait.
                if (running) {
                    GameContext.canvas.pressKey(this.keys[i]);
                    GameContext.canvas.releaseKey(this.keys[i]);
                }
                // a press counts for one frame; the next one waits for that frame
                Dialog.sleep(GameContext.canvas.frameTime + Dialog.frameDelay);
            }
            // Unlike the per-key seconds, the pause is in milliseconds.
            Dialog.sleep(this.pause);
        }
    }
}
