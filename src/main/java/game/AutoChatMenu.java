package game;

import game.PuaruVN.Controller;

import java.util.Vector;

/**
 * The auto chat's menu: set it up with the game's input box or the device's editor, both of
 * which start it; while it runs, stop it. Mode 1 stops it.
 */
public final class AutoChatMenu implements MenuAction {
    private final int mode;

    public AutoChatMenu(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute() {
        // Mode 1 only stops; the menu is not shown again.
        if (this.mode == 1) {
            AutoRunner.running = false;
            Controller.showMessage(BotStrings.autoChatTexts[0][7]);
            return;
        }
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem(BotStrings.autoChatTexts[0][11], new AutoRunInput((byte) 1)));
        menuItems.addElement(new MenuItem(BotStrings.autoChatTexts[0][10], new NameInputScreen()));
        // The stop entry is offered only while the chat runs.
        if (AutoRunner.running) {
            menuItems.addElement(new MenuItem(BotStrings.dialogButtons[6], new AutoChatMenu(1)));
        }
        menuItems.addElement(Controller.backItem);
        Controller.showChoices(BotStrings.autoChatTexts[0][1], menuItems);
    }
}
