package game;

import game.PuaruVN.Controller;

import java.util.Vector;

/**
 * Auto click: presses keys by itself, in the order of its setting "code:seconds,code:seconds..."
 * (each key after its seconds), round after round with a pause (milliseconds) after each, until
 * switched off from the menu or by the on/off key. The setting is kept in the record store under
 * BotStrings.autoClickTexts[16], one line each: the keys, the pause, the on/off key's code. Step 0
 * switches it on or off; 1 asks for the keys, 2 for the pause, 3 for the on/off key and 4 saves the
 * three; the default shows the menu.
 */
public final class AutoClick implements MenuAction, Runnable {
    /**
     * Shared by all instances: one on/off switch, whichever instance is asked.
     */
    private static boolean running;
    /** The saved setting's lines, read once. */
    private static String[] setting;
    /**
     * Kept between steps 2 and 4, since each step is a new AutoClick.
     */
    private static String pendingKeys;
    private static String pendingPause;
    private final int step;
    private int[] keys;
    private int pause;

    public AutoClick() {
        this(-1);
    }

    AutoClick(int step) {
        this.step = step;
    }

    /**
     * Pairs of key code and seconds, or null when the text is not such a list.
     */
    private static int[] parse(String text) {
        try {
            String[] pairs = AutoSupport.split(text, ",");
            // "5:2,8:1" gives {5, 2, 8, 1}: key, seconds, key, seconds.
            int[] parsed = new int[pairs.length * 2];
            for (int i = 0; i < pairs.length; i++) {
                // A pair without ":" or a non-number throws; the catch below turns that into null.
                String[] pair = AutoSupport.split(pairs[i].trim(), ":");
                parsed[i * 2] = Integer.parseInt(pair[0].trim());
                parsed[i * 2 + 1] = Integer.parseInt(pair[1].trim());
            }
            return parsed;
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isNumber(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The saved keys, pause and on/off key; fewer than three lines when nothing is saved.
     */
    private static String[] setting() {
        if (setting == null) {
            String stored = MathUtil.get(BotStrings.autoClickTexts[16]);
            // Split on line breaks; with nothing saved, an empty array.
            setting = stored == null ? new String[0] : AutoSupport.split(stored, "\n");
        }
        return setting;
    }

    /**
     * Asks for one line of the setting under prompt, showing what is saved; next takes the answer.
     */
    private static void ask(String prompt, int line, int next) {
        Controller.inputDialog.showWithCallback(prompt, new AutoClick(next), 0);
        // Filled in after the box is shown: the saved line, or empty.
        Controller.inputDialog.box.setText(setting().length > line ? setting()[line] : "");
    }

    /**
     * The on/off key switches auto click on or off, on any screen.
     */
    public static void onKey(int keyCode) {
        // Needs all three lines; the code is compared as its decimal text.
        if (setting().length > 2 && setting()[2].equals(String.valueOf(keyCode))) {
            // Under the canvas's lock, like a menu pick.
            synchronized (PuaruVN.Game.view) {
                new AutoClick(0).execute();
            }
        }
    }

    @Override
    public void execute() {
        // Steps 2 to 4 take the answer to the previous step's prompt.
        String text = this.step > 1 ? Controller.inputDialog.box.getText().trim() : "";
        switch (this.step) {
            case 0:
                if (running) {
                    running = false;
                    Controller.showMessage(BotStrings.autoClickTexts[19]);
                    return;
                }
                // Fewer than three lines: nothing was saved.
                if (setting().length < 3) {
                    Controller.showMessage(BotStrings.autoClickTexts[22]);
                    return;
                }
                this.keys = parse(setting()[0]);
                try {
                    this.pause = Integer.parseInt(setting()[1]);
                } catch (NumberFormatException e) {
                    // A bad pause also drops the keys, so both failures give the same message.
                    this.keys = null;
                }
                if (this.keys == null) {
                    Controller.showMessage(BotStrings.autoClickTexts[21]);
                    return;
                }
                running = true;
                // Keys and pause are this instance's fields; its thread reads them.
                new Thread(this).start();
                Controller.showMessage(BotStrings.autoClickTexts[23]);
                return;
            case 1:
                ask(BotStrings.autoClickTexts[2], 0, 2);
                return;
            case 2:
                if (text.length() == 0) {
                    Controller.showMessage(BotStrings.autoClickTexts[15]);
                } else if (parse(text) == null) {
                    Controller.showMessage(BotStrings.autoClickTexts[20]);
                } else {
                    pendingKeys = text;
                    ask(BotStrings.autoClickTexts[3], 1, 3);
                }
                return;
            case 3:
                if (text.length() == 0) {
                    Controller.showMessage(BotStrings.autoClickTexts[15]);
                } else if (!isNumber(text) || text.startsWith("-")) {
                    Controller.showMessage(BotStrings.autoClickTexts[20]);
                } else {
                    pendingPause = text;
                    ask(BotStrings.autoClickTexts[4], 2, 4);
                }
                return;
            case 4:
                if (text.length() == 0) {
                    Controller.showMessage(BotStrings.autoClickTexts[15]);
                } else if (!isNumber(text)) {
                    Controller.showMessage(BotStrings.autoClickTexts[20]);
                } else {
                    // The three lines are saved together, only after all three pass.
                    MathUtil.put(BotStrings.autoClickTexts[16], pendingKeys + "\n" + pendingPause + "\n" + text);
                    // Dropped so that the next read loads what was just saved.
                    setting = null;
                    Controller.showMessage(BotStrings.autoClickTexts[17]);
                }
                return;
            default:
                Vector menuItems = new Vector();
                // The first entry offers the opposite of the current state.
                menuItems.addElement(new MenuItem(BotStrings.dialogButtons[running ? 6 : 5], new AutoClick(0)));
                menuItems.addElement(new MenuItem(BotStrings.autoClickTexts[1], new AutoClick(1)));
                menuItems.addElement(Controller.backItem);
                Controller.showChoices(BotStrings.autoClickTexts[0], menuItems);
        }
    }

    @Override
    public void run() {
        while (running) {
            // running is checked before each key, so stopping ends the round after the wait in
            // progress.
            for (int i = 0; i < this.keys.length && running; i += 2) {
                // The setting gives seconds: 2 waits 2000 ms.
                ThreadUtil.sleep(this.keys[i + 1] * 1000);
                if (running) {
                    Controller.view.pressKey(this.keys[i]);
                    Controller.view.releaseKey(this.keys[i]);
                }
                // a press lasts one frame; the next one waits for the frame to see it
                ThreadUtil.sleep(PuaruVN.Game.interval);
            }
            // The pause comes after each full round of keys.
            ThreadUtil.sleep(this.pause);
        }
    }
}
