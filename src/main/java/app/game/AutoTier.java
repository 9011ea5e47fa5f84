package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

public final class AutoTier implements Action, Runnable {
    public static int actionCode;
    private static int tierIndex;
    private static boolean looping;
    private final boolean topLevel;
    private final int tier;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
        looping = false;
        actionCode = 2000000055;
        tierIndex = -1;
    }

    public AutoTier(boolean topLevel, int tier) {
        this.topLevel = topLevel;
        this.tier = tier;
    }

    private static String tierName() {
        String name;
        switch(tierIndex) {
            case 0:
                name = GameTexts.jewelDescriptionTexts[2];
                break;
            case 1:
                name = GameTexts.jewelDescriptionTexts[3];
                break;
            case 2:
                name = GameTexts.jewelDescriptionTexts[4];
                break;
            case 3:
                name = GameTexts.jewelDescriptionTexts[5];
                break;
            case 4:
                name = GameTexts.jewelDescriptionTexts[6];
                break;
            case 5:
                name = GameTexts.jewelDescriptionTexts[7];
                break;
            case 6:
                name = GameTexts.jewelDescriptionTexts[8];
                break;
            case 7:
                name = GameTexts.jewelDescriptionTexts[9];
                break;
            case 8:
                name = GameTexts.jewelDescriptionTexts[10];
                break;
            case 9:
                name = GameTexts.jewelDescriptionTexts[0];
                break;
            case 10:
                name = GameTexts.jewelDescriptionTexts[1];
                break;
            default:
                name = GameTexts.errorTexts[2];
        }

        return name;
    }

    public final void execute() {
        if (!this.topLevel) {
            looping = false;
        }

        if (looping) {
            Dialog.confirm(GameTexts.autoJewelTexts[11], GameTexts.autoJewelTexts[12] + tierName() + GameTexts.autoJewelTexts[13], new AutoTier(false, -1));
        } else if (this.tier == -1) {
            Vector items = new Vector();
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[0], new AutoTier(true, 9)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[1], new AutoTier(true, 10)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[6], new AutoTier(true, 4)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[7], new AutoTier(true, 5)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[8], new AutoTier(true, 6)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[9], new AutoTier(true, 7)));
            items.addElement(new MenuItem(GameTexts.jewelButtonLabels[10], new AutoTier(true, 8)));
            ItemListMenu.getInstance().showList(items, 2);
        } else {
            tierIndex = this.tier;
            (new Thread(this)).start();
        }

    }

    public final void run() {
        GameContext.showMessage(GameTexts.autoJewelTexts[23] + tierName() + GameTexts.autoJewelTexts[24]);
        looping = true;

        int count = 0;
        while(looping) {
            if (GameState.currentScreen != 23) {
                looping = false;
            }

            ParkService.getInstance().sendAction(actionCode, 0, this.tier);
            ++count;
            // pause after every speedValue requests
            if (count >= SpeedMenu.speedValue) {
                count = 0;
                System.gc();
                Dialog.sleep(1500);
            }
        }
    }

    public static void clears() {
        looping = false;
        actionCode = 0;
        tierIndex = 0;
    }
}
