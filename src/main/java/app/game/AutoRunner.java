package app.game;

import app.game.PuaruVN.GameContext;

public final class AutoRunner implements Action, Runnable {
    private final short mapId;
    public static int speedLevel;
    public static int targetId;
    public static int[] levels;
    public static boolean levelDone;
    public static boolean waitingNext;
    public static boolean running;

    static {
        Static.regClass(51);
        cinitclone();
    }

    public static void cinitclone() {
        speedLevel = 270;
        targetId = 2000000105;
        levels = new int[0];
        levelDone = false;
        waitingNext = false;
        running = false;
    }

    public AutoRunner(short mapId) {
        this.mapId = mapId;
    }

    public final void execute() {
        if (!running) {
            if (levels.length != 0 && targetId != 0) {
                (new Thread(this)).start();
            } else {
                GameContext.showMessage(GameTexts.errorTexts[2]);
            }
        }
    }

    public final void run() {
        running = true;

        int level = 0;
        levelLoop:
        while (level < levels.length) {
            levelDone = false;
            waitForNext:
            {
                if (level > 0) {
                    waitingNext = true;
                    ChatService.getInstance().sendNpcAction(targetId, (byte)1, 1);
                    do {
                        if (!waitingNext) {
                            break waitForNext;
                        }
                        Dialog.sleep(20);
                    } while (!levelDone);
                    running = false;
                    return;
                }
            }

            speedLevel = levels[level] + 90;
            if (speedLevel <= 90) {
                speedLevel = 93;
            } else if (speedLevel > 270) {
                speedLevel = 270;
            }

            Dialog.sleep(200);
            UiManager.getInstance().hideAll();
            GameLauncher.getInstance().start(GameContext.currentScreen, this.mapId);

            while (!levelDone) {
                if (((Panel) GameContext.currentScreen).label.text.equals(Strings.readyText)) {
                    // -5 is the fire key
                    GameContext.canvas.pressKey(-5);
                    while (!levelDone) {
                        if (((Panel) GameContext.currentScreen).label.text.equals(Strings.doneText)) {
                            GameContext.canvas.pressKey(-5);
                            GameContext.canvas.releaseKey(-5);
                            Dialog.sleep(500);
                            level++;
                            continue levelLoop;
                        }

                        Dialog.sleep(50);
                    }
                    break;
                }

                Dialog.sleep(50);
            }
            break;
        }

        running = false;
    }

    public static void clears() {
        speedLevel = 0;
        targetId = 0;
        AutoRunner.levels = null;
        levelDone = false;
        waitingNext = false;
        running = false;
    }
}
