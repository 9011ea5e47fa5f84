package app.game;

import app.game.PuaruVN.GameContext;

public final class AutoLoop implements Action, Runnable {
    private final boolean enabled;
    public static volatile boolean running;
    private static volatile Thread loop;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        running = false;
    }

    public AutoLoop(boolean enabled) {
        this.enabled = enabled;
    }

    public final void execute() {
        if (!this.enabled) {
            running = false;
            GameContext.showMessage(GameTexts.autoChatTexts[1][2]);
        } else if (!running) {
            running = true;
            (loop = new Thread(this)).start();
            GameContext.showMessage(GameTexts.autoChatTexts[1][1]);
        }

    }

    public final void run() {
        for(; running && loop == Thread.currentThread(); Dialog.sleep(5000)) {
            Game.autoStep();
        }

    }

    public static void clears() {
        running = false;
    }
}
