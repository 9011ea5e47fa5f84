package game;

import game.PuaruVN.Controller;

public final class LoopTask implements MenuAction, Runnable {
    public static volatile boolean loopActive;
    private static volatile Thread loop;
    private final boolean enable;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        loopActive = false;
    }

    public LoopTask(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void execute() {
        if (!enable) {
            loopActive = false;
            Controller.showMessage(BotStrings.autoChatTexts[1][2]);
        } else if (!loopActive) {
            loopActive = true;
            (loop = new Thread(this)).start();
            Controller.showMessage(BotStrings.autoChatTexts[1][1]);
        }
    }

    @Override
    public void run() {
        for (; loopActive && loop == Thread.currentThread(); ThreadUtil.sleep(5000)) {
            GameState.autoTick();
        }
    }

    public static void clears() {
        loopActive = false;
    }
}
