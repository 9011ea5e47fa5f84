package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

/**
 * Menu Top Ten.
 */
public final class RankMenuAction implements Action {
    private int actionId;

    RankMenuAction(int id) {
        this.actionId = id;
    }

    public final void execute() {
        Vector menuItems;
        switch (actionId) {
            case 0:
                GameContext.closeMenus();
                ChatService.getInstance().openRank(2);
                break;
            case 1:
                GameContext.closeMenus();
                ChatService.getInstance().openRank(1);
                break;
            case 2:
                GameContext.closeMenus();
                ChatService.getInstance().openRank(3);
                break;
            default:
                menuItems = new Vector();
                menuItems.addElement(new MenuItem("Top Câu Cá", new RankMenuAction(0)));
                menuItems.addElement(new MenuItem("Top Cao Thủ", new RankMenuAction(1)));
                menuItems.addElement(new MenuItem("Top Farm", new RankMenuAction(2)));
                ItemListMenu.getInstance().showList(menuItems, 2);
                break;
        }
    }
}
