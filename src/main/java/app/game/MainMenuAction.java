package app.game;

import java.util.Vector;

public final class MainMenuAction implements Action {

    public MainMenuAction() {
    }

    public final void execute() {
        Vector menuItems = new Vector();
        menuItems.addElement(new MenuItem("Auto ăn bánh mì", new FeedAction(-1)));
        menuItems.addElement(new MenuItem("Auto Đánh", new FightAction(-1)));
        menuItems.addElement(new MenuItem("Auto click", new AutoClickCommand()));
        menuItems.addElement(new MenuItem("Speed vs Light", new BrightnessSettingsScreen()));
        menuItems.addElement(new MenuItem("Top Ten", new RankMenuAction(-1)));
        menuItems.addElement(new MenuItem("Xem Thông Tin", new IdInfoAction()));
        ItemListMenu.getInstance().showList(menuItems, 1);
    }
}
