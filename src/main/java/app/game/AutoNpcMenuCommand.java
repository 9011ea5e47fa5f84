package app.game;

import java.util.Vector;

/**
 * Mode 0 flips isAuto (the NPC hunt). Any other mode shows the toggle and settings menu, with the
 * toggle label taken from the current isAuto state.
 */
public final class AutoNpcMenuCommand implements Action {
    private int mode;

    AutoNpcMenuCommand(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                AutoBot.isAuto = !AutoBot.isAuto;
                return;
            default:
                Vector items = new Vector();
                items.addElement(new MenuItem(new StringBuffer(String.valueOf(AutoBot.isAuto ? "Tắt" : "Bật")).append(" Săn NPC").toString(), new AutoNpcMenuCommand(0)));
                items.addElement(new MenuItem("Cài Đặt Săn", new AutoNpcSettingsForm()));
                ItemListMenu.getInstance().showList(items, 1);
        }
    }
}
