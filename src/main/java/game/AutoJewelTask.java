package game;

import game.PuaruVN.Controller;

public final class AutoJewelTask implements MenuAction, Runnable {
    public static int speedLevel;
    private final short slotIndex;
    public static int commandId;
    public static int[] targetList;
    public static boolean stepDone;
    public static boolean waitingAck;
    public static boolean running;

    static {
        Static.regClass(51);
        cinitclone();
    }

    public static void cinitclone() {
        speedLevel = 270;
        commandId = 2000000105;
        targetList = new int[0];
        stepDone = false;
        waitingAck = false;
        running = false;
    }

    public AutoJewelTask(short slot) {
        this.slotIndex = slot;
    }

    @Override
    public void execute() {
        if (!running) {
            if (targetList.length != 0 && commandId != 0) {
                new Thread(this).start();
            } else {
                Controller.showMessage(BotStrings.copyErrors[2]);
            }
        }
    }

    @Override
    public void run() {
        running = true;
        int i = 0;
        targets:
        while (i < targetList.length) {
            stepDone = false;
            if (i > 0) {
                waitingAck = true;
                ChatService.getInstance().sendAction(commandId, (byte) 1, 1);
                while (waitingAck) {
                    ThreadUtil.sleep(20);
                    if (stepDone) {
                        running = false;
                        return;
                    }
                }
            }
            speedLevel = targetList[i] + 90;
            if (speedLevel <= 90) {
                speedLevel = 93;
            } else if (speedLevel > 270) {
                speedLevel = 270;
            }
            ThreadUtil.sleep(200);
            Panel.getInstance().close();
            SlotSelector.getInstance().select(Controller.currentScreen, this.slotIndex);
            while (!stepDone) {
                if (Controller.currentScreen.rightButton.label.equals(Texts.stepOneLabel)) {
                    // -5 is the select key
                    Controller.view.pressKey(-5);
                    while (!stepDone) {
                        if (Controller.currentScreen.rightButton.label.equals(Texts.stepTwoLabel)) {
                            Controller.view.pressKey(-5);
                            Controller.view.releaseKey(-5);
                            ThreadUtil.sleep(500);
                            i++;
                            continue targets;
                        }
                        ThreadUtil.sleep(50);
                    }
                } else {
                    ThreadUtil.sleep(50);
                }
            }
            break;
        }
        running = false;
    }

    public static void clears() {
        speedLevel = 0;
        commandId = 0;
        targetList = null;
        stepDone = false;
        waitingAck = false;
        running = false;
    }
}
