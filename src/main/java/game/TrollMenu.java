package game;

import java.util.Vector;

public final class TrollMenu implements MenuAction {
    private int menuState = 1;

    public TrollMenu(int state) {
        this.menuState = state;
    }

    @Override
    public void execute() {
        Vector options;
        switch (menuState) {
            case 1:
                options = new Vector();
                options.addElement(new MenuItem("Nhập Code Troll", new TrollCodeInput(0)));
                options.addElement(new MenuItem("Chuyển Khu ID", new ZoneChangeInput(0)));
                options.addElement(new MenuItem(BotStrings.autoChatTexts[0][3], new InfoAction("Auto Troll", BotStrings.autoChatTexts[0][4])));
                ItemMenu.getInstance().showList(options, 1);
                return;
            case 2:
                ChatService.getInstance().sendCommand(2000000010);
                return;
            case 3:
                ChatService.getInstance().sendCommand(2000000585);
                return;
            case 4:
                ChatService.getInstance().sendCommand(2000000024);
                return;
            default:
                ChatService.getInstance().sendCode(10);
                return;
        }
    }
}
