package app.game;

import app.game.PuaruVN.GameContext;

import java.util.Vector;

public final class AreaMenu implements Action {
    private final int areaId;

    public AreaMenu(int areaId) {
        this.areaId = areaId;
    }

    public final void execute() {
        Vector items;
        if (this.areaId != -1) {
            GameContext.closeMenus();
            Game.leaveWorld();
            Game.clearTargets();
            GameState.pendingArea = -1;
            ParkService.getInstance().sendAction(this.areaId, -1);
        } else {
            items = new Vector();
            items.addElement(new MenuItem("Khu mua sắm", new AreaMenu(23)));
            items.addElement(new MenuItem("Khu sinh thái", new AreaMenu(13)));
            items.addElement(new MenuItem("Khu cô giáo", new AreaMenu(6)));
            items.addElement(new MenuItem("Khu lễ đường", new AreaMenu(10)));
            items.addElement(new MenuItem("Trong lễ đường", new AreaMenu(19)));
            items.addElement(new MenuItem("Khu mặt trời", new AreaMenu(0)));
            items.addElement(new MenuItem("Khu quay số cũ", new AreaMenu(1)));
            items.addElement(new MenuItem("Khu đấu giá cũ", new AreaMenu(2)));
            items.addElement(new MenuItem("Khu an xin trái", new AreaMenu(3)));
            items.addElement(new MenuItem("Khu an xin phải", new AreaMenu(5)));
            items.addElement(new MenuItem("Khu hô nươc", new AreaMenu(8)));
            items.addElement(new MenuItem("Khu cưới clan", new AreaMenu(4)));
            items.addElement(new MenuItem("Dưới khu cô giáo", new AreaMenu(7)));
            items.addElement(new MenuItem("Khu giải trí", new AreaMenu(9)));
            items.addElement(new MenuItem("Bến xe công viên", new AreaMenu(11)));
            items.addElement(new MenuItem("Khu cá rô", new AreaMenu(14)));
            items.addElement(new MenuItem("Khu cá lóc", new AreaMenu(15)));
            items.addElement(new MenuItem("Khu cá mập", new AreaMenu(16)));
            items.addElement(new MenuItem("Khu ngoại ô", new AreaMenu(17)));
            items.addElement(new MenuItem("Khu nhà tù", new AreaMenu(18)));
            items.addElement(new MenuItem("Khu trống", new AreaMenu(22)));
            ItemListMenu.getInstance().showList(items, 0);
        }

    }
}
