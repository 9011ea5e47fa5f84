package app.game;

import java.util.Vector;

public final class TrollMenu implements Action {
    private int step = 1;

    public TrollMenu(int ignored) {
    }

    public final void execute() {
        ChatService effects;
        Vector items;
        switch(this.step) {
            case 1:
                items = new Vector();
                items.addElement(new MenuItem("Nhập Code Troll", new TrollCodeInput(0)));
                items.addElement(new MenuItem("Chuyển Khu ID", new ZoneChangeInput(0)));
                items.addElement(new MenuItem(GameTexts.autoChatTexts[0][3], new InfoAction("Auto Troll", GameTexts.autoChatTexts[0][4])));
                ItemListMenu.getInstance().showList(items, 1);
                break;
            case 2:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000010);
                break;
            case 3:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000585);
                break;
            case 4:
                effects = ChatService.getInstance();
                effects.sendNpcRequest(2000000024);
                break;
            default:
                effects = ChatService.getInstance();
                effects.requestList(10);
        }

    }
}
