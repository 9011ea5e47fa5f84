/*
 * Shows a four-entry menu of NPC-related actions: the hunting submenu, a FarmToggle entry, an area
 * picker and a SaveSettingsAction entry.
 */
package game;

import java.util.Vector;

public final class NpcMenu implements MenuAction {
  public final void execute() {
    Vector items = new Vector();
    items.addElement(new MenuItem("Săn NPC", new NpcSaveToggleMenu(-1)));
    items.addElement(new MenuItem("Nhận quà báo danh", new FarmToggle()));
    items.addElement(new MenuItem("Khu NPC Event", new ZoneSelectTask(0)));
    items.addElement(new MenuItem("Rương đồ", new SaveSettingsAction()));
    ItemMenu.getInstance().showList(items, 1);
  }
}
