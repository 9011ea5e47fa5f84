package game;

import game.PuaruVN.Controller;

import java.util.Vector;

/**
 * Auto click: presses keys by itself, in the order of its setting "code:seconds,code:seconds..."
 * (each key after its seconds), round after round until switched off. The setting is kept in the
 * record store under BotStrings.autoClickTexts[16]. Step 0 switches it on or off, 1 asks for the
 * setting and 2 saves it; the default shows the menu.
 */
public final class AutoClick implements MenuAction, Runnable {
    private static boolean running;
    private final int step;
    private int[] keys;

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
            int[] parsed = new int[pairs.length * 2];
            for (int i = 0; i < pairs.length; i++) {
                String[] pair = AutoSupport.split(pairs[i].trim(), ":");
                parsed[i * 2] = Integer.parseInt(pair[0].trim());
                parsed[i * 2 + 1] = Integer.parseInt(pair[1].trim());
            }
            return parsed;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void execute() {
        String key = BotStrings.autoClickTexts[16];
        switch (this.step) {
            case 0:
                if (running) {
                    running = false;
                    Controller.showMessage(BotStrings.autoClickTexts[19]);
                    return;
                }
                String setting = MathUtil.get(key);
                if (setting == null) {
                    Controller.showMessage(BotStrings.autoClickTexts[22]);
                    return;
                }
                this.keys = parse(setting);
                if (this.keys == null) {
                    Controller.showMessage(BotStrings.autoClickTexts[21]);
                    return;
                }
                running = true;
                new Thread(this).start();
                Controller.showMessage(BotStrings.autoClickTexts[23]);
                return;
            case 1:
                String stored = MathUtil.get(key);
                Controller.inputDialog.showWithCallback(BotStrings.autoClickTexts[2], new AutoClick(2), 0);
                Controller.inputDialog.box.setText(stored == null ? "" : stored);
                return;
            case 2:
                String text = Controller.inputDialog.box.getText().trim();
                if (text.length() == 0) {
                    Controller.showMessage(BotStrings.autoClickTexts[15]);
                } else if (parse(text) == null) {
                    Controller.showMessage(BotStrings.autoClickTexts[20]);
                } else {
                    MathUtil.put(key, text);
                    Controller.showMessage(BotStrings.autoClickTexts[17]);
                }
                return;
            default:
                Vector menuItems = new Vector();
                menuItems.addElement(new MenuItem(BotStrings.dialogButtons[running ? 6 : 5], new AutoClick(0)));
                menuItems.addElement(new MenuItem(BotStrings.autoClickTexts[1], new AutoClick(1)));
                menuItems.addElement(Controller.backItem);
                Controller.showChoices(BotStrings.autoClickTexts[0], menuItems);
        }
    }

    @Override
    public void run() {
        while (running) {
            for (int i = 0; i < this.keys.length && running; i += 2) {
                ThreadUtil.sleep(this.keys[i + 1] * 1000);
                if (running) {
                    Controller.view.pressKey(this.keys[i]);
                    Controller.view.releaseKey(this.keys[i]);
                }
                // a press lasts one frame; the next one waits for the frame to see it
                ThreadUtil.sleep(PuaruVN.Game.interval);
            }
        }
    }
}
