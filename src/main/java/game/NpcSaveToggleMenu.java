/*
 * Mode 0 flips AutoSupport.npcScanEnabled. Any other mode shows a two-entry menu: an entry whose
 * label offers the opposite of the current scan state and calls mode 0, and an entry that opens
 * NpcFarmSettings. The label is fixed when the menu is built, so it reflects the state at the time
 * the menu was shown.
 */
package game;

import java.util.Vector;

public final class NpcSaveToggleMenu implements MenuAction {
  private int mode;

  NpcSaveToggleMenu(int mode) {
    this.mode = mode;
  }

  public final void execute() {
    switch (mode) {
      case 0:
        AutoSupport.npcScanEnabled = !AutoSupport.npcScanEnabled;
        break;
      default:
        Vector items = new Vector();
        items.addElement(new MenuItem((AutoSupport.npcScanEnabled ? "Tắt" : "Bật") + " Săn NPC", new NpcSaveToggleMenu(0)));
        items.addElement(new MenuItem("Cài Đặt Săn", new NpcFarmSettings()));
        ItemMenu.getInstance().showList(items, 1);
        break;
    }
  }
}
