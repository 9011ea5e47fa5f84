package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

public final class AutoMenu implements Action {
    public final void execute() {
        Vector items = new Vector();
        if (!AutoLoop.running) {
            items.addElement(new MenuItem(GameTexts.dialogButtonTexts[5], new AutoLoop(true)));
        } else {
            items.addElement(new MenuItem(GameTexts.dialogButtonTexts[6], new AutoLoop(false)));
        }

        items.addElement(GameContext.backItem);
        GameContext.showMenu(GameTexts.autoChatTexts[1][0], items);
    }
}
