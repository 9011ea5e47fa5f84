package game;

import game.PuaruVN.Controller;

/**
 * The auto chat: says the saved message in the area, then rests SettingsKeys.interval seconds, until
 * stopped. Starting again while it runs only restarts its rest.
 */
public final class AutoRunner implements MenuAction, Runnable {
    public static boolean running;
    private static int runs;

    @Override
    public void execute() {
        running = true;
        // Each start bumps runs, so an older thread sees a newer run and ends.
        ++runs;
        new Thread(this).start();
        Controller.showMessage(BotStrings.autoChatTexts[0][6]);
    }

    /**
     * A run ends when the chat is stopped or a newer run has started.
     */
    @Override
    public void run() {
        int run = runs;
        while (running && run == runs) {
            // Read each round, so a changed message is said from the next round on.
            String text = MathUtil.get(SettingsKeys.messageKey);
            if (text != null) {
                // line breaks are stored as "/n"
                Clipboard.getInstance().say(ThreadUtil.replaceAll(text, "/n", "\n"));
            }
            // The setting gives seconds: 30 waits 30000 ms.
            ThreadUtil.sleep(SettingsKeys.interval * 1000);
        }
    }
}
