package game;

import game.PuaruVN.Controller;

import java.util.Vector;

public final class ShowLoopMenu implements MenuAction {
    @Override
    public void execute() {
        Vector menuItems = new Vector();
        if (!LoopTask.loopActive) {
            menuItems.addElement(new MenuItem(BotStrings.dialogButtons[5], new LoopTask(true)));
        } else {
            menuItems.addElement(new MenuItem(BotStrings.dialogButtons[6], new LoopTask(false)));
        }
        menuItems.addElement(Controller.backItem);
        Controller.showChoices(BotStrings.autoChatTexts[1][0], menuItems);
    }
}
