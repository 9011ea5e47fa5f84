package game;

import game.PuaruVN.Controller;

import java.util.Vector;

public final class TrollCodeTask implements MenuAction, Runnable {
    private final boolean isRoot;
    private final int choice;
    private static boolean botRunning;
    public static int commandId;
    private static int selectedIndex;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
        botRunning = false;
        commandId = 2000000055;
        selectedIndex = -1;
    }

    public TrollCodeTask(boolean isRoot, int choice) {
        this.isRoot = isRoot;
        this.choice = choice;
    }

    private static String getStatusText() {
        String text;
        switch (selectedIndex) {
            case 0:
                text = BotStrings.shopDescriptions[2];
                break;
            case 1:
                text = BotStrings.shopDescriptions[3];
                break;
            case 2:
                text = BotStrings.shopDescriptions[4];
                break;
            case 3:
                text = BotStrings.shopDescriptions[5];
                break;
            case 4:
                text = BotStrings.shopDescriptions[6];
                break;
            case 5:
                text = BotStrings.shopDescriptions[7];
                break;
            case 6:
                text = BotStrings.shopDescriptions[8];
                break;
            case 7:
                text = BotStrings.shopDescriptions[9];
                break;
            case 8:
                text = BotStrings.shopDescriptions[10];
                break;
            case 9:
                text = BotStrings.shopDescriptions[0];
                break;
            case 10:
                text = BotStrings.shopDescriptions[1];
                break;
            default:
                text = BotStrings.copyErrors[2];
        }
        return text;
    }

    @Override
    public void execute() {
        if (!isRoot) {
            botRunning = false;
        }

        if (botRunning) {
            ThreadUtil.showDialog(BotStrings.autoJewelTexts[11],
                    new StringBuffer(String.valueOf(BotStrings.autoJewelTexts[12]))
                            .append(getStatusText())
                            .append(BotStrings.autoJewelTexts[13])
                            .toString(),
                    new TrollCodeTask(false, -1));
            return;
        }

        if (choice == -1) {
            Vector items = new Vector();
            items.addElement(new MenuItem(BotStrings.shopLabels[0], new TrollCodeTask(true, 9)));
            items.addElement(new MenuItem(BotStrings.shopLabels[1], new TrollCodeTask(true, 10)));
            items.addElement(new MenuItem(BotStrings.shopLabels[6], new TrollCodeTask(true, 4)));
            items.addElement(new MenuItem(BotStrings.shopLabels[7], new TrollCodeTask(true, 5)));
            items.addElement(new MenuItem(BotStrings.shopLabels[8], new TrollCodeTask(true, 6)));
            items.addElement(new MenuItem(BotStrings.shopLabels[9], new TrollCodeTask(true, 7)));
            items.addElement(new MenuItem(BotStrings.shopLabels[10], new TrollCodeTask(true, 8)));
            ItemMenu.getInstance().showList(items, 2);
        } else {
            selectedIndex = choice;
            new Thread(this).start();
        }
    }

    @Override
    public void run() {
        Controller.showMessage(new StringBuffer(String.valueOf(BotStrings.autoJewelTexts[23]))
                .append(getStatusText())
                .append(BotStrings.autoJewelTexts[24])
                .toString());
        botRunning = true;
        int counter = 0;

        while (botRunning) {
            if (MapManager.mapId != 23) {
                botRunning = false;
            }

            Clipboard.getInstance().sendRequest(commandId, 0, choice);
            counter++;
            // pause after every speedSetting requests
            if (counter >= JewelSpeedMenu.speedSetting) {
                counter = 0;
                System.gc();
                ThreadUtil.sleep(1500);
            }
        }
    }

    public static void clears() {
        botRunning = false;
        commandId = 0;
        selectedIndex = 0;
    }
}
