package game;

import game.PuaruVN.Controller;

import java.util.Vector;

public final class ZoneSelectTask implements MenuAction {

    private final int zoneId;

    public ZoneSelectTask(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public void execute() {
        if (this.zoneId != -1) {
            Controller.closeDialog();
            GameState.resetState();
            GameState.clearPath();
            MapManager.pendingZone = -1;
            Clipboard.getInstance().changeZone(this.zoneId, -1);
            return;
        }

        Vector zoneMenuItems = new Vector();
        zoneMenuItems.addElement(new MenuItem("Khu mua sắm", new ZoneSelectTask(23)));
        zoneMenuItems.addElement(new MenuItem("Khu sinh thái", new ZoneSelectTask(13)));
        zoneMenuItems.addElement(new MenuItem("Khu cô giáo", new ZoneSelectTask(6)));
        zoneMenuItems.addElement(new MenuItem("Khu lễ đường", new ZoneSelectTask(10)));
        zoneMenuItems.addElement(new MenuItem("Trong lễ đường", new ZoneSelectTask(19)));
        zoneMenuItems.addElement(new MenuItem("Khu mặt trời", new ZoneSelectTask(0)));
        zoneMenuItems.addElement(new MenuItem("Khu quay số cũ", new ZoneSelectTask(1)));
        zoneMenuItems.addElement(new MenuItem("Khu đấu giá cũ", new ZoneSelectTask(2)));
        zoneMenuItems.addElement(new MenuItem("Khu an xin trái", new ZoneSelectTask(3)));
        zoneMenuItems.addElement(new MenuItem("Khu an xin phải", new ZoneSelectTask(5)));
        zoneMenuItems.addElement(new MenuItem("Khu hô nước", new ZoneSelectTask(8)));
        zoneMenuItems.addElement(new MenuItem("Khu cưới clan", new ZoneSelectTask(4)));
        zoneMenuItems.addElement(new MenuItem("Dưới khu cô giáo", new ZoneSelectTask(7)));
        zoneMenuItems.addElement(new MenuItem("Khu giải trí", new ZoneSelectTask(9)));
        zoneMenuItems.addElement(new MenuItem("Bến xe công viên", new ZoneSelectTask(11)));
        zoneMenuItems.addElement(new MenuItem("Khu cá rô", new ZoneSelectTask(14)));
        zoneMenuItems.addElement(new MenuItem("Khu cá lóc", new ZoneSelectTask(15)));
        zoneMenuItems.addElement(new MenuItem("Khu cá mập", new ZoneSelectTask(16)));
        zoneMenuItems.addElement(new MenuItem("Khu ngoại ô", new ZoneSelectTask(17)));
        zoneMenuItems.addElement(new MenuItem("Khu nhà tù", new ZoneSelectTask(18)));
        zoneMenuItems.addElement(new MenuItem("Khu trống", new ZoneSelectTask(22)));

        ItemMenu.getInstance().showList(zoneMenuItems, 0);
    }
}
