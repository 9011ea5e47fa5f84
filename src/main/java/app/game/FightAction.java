package app.game;

import java.util.Vector;

/**
 * Tiện ích, "Auto Đánh": 0 switches the hunt's attack (AutoBot.autoAttack), by which the loop hits
 * a listed NPC it finds; -1 shows the row.
 */
public final class FightAction implements Action {
    private int actionId;

    public FightAction(int id) {
        this.actionId = id;
    }

    public final void execute() {
        // Any id but 0 shows the one-row list, whose label offers the opposite of the current
        // state.
        if (actionId == 0) {
            AutoBot.autoAttack = !AutoBot.autoAttack;
            AutoBot.showMessage(new StringBuffer()
                    .append(AutoBot.statusText(AutoBot.autoAttack))
                    .append("auto đánh NPC.").toString());
        } else {
            Vector menuItems = new Vector();
            menuItems.addElement(new MenuItem(new StringBuffer()
                    .append(AutoBot.autoAttack ? "Tắt" : "Bật")
                    .append(" auto").toString(), new FightAction(0)));
            ItemListMenu.getInstance().showList(menuItems, 1);
        }
    }
}
