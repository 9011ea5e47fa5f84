/*
 * Mode 1 shows a submenu of three NPC targets plus a SaveSettingsAction entry. Modes 2, 3 and 4
 * send a chat command with a target id, and any other mode sends code 10. Mode 3 uses the static
 * targetId, which cinitclone sets and clears resets to 0, so mode 3 sends whatever value it holds
 * at that moment. The submenu entries call this class again with modes 4, 3 and 2.
 */
package game;

import java.util.Vector;

public final class NpcTargetMenu implements MenuAction {
  private int mode;

  public static int targetId;

  static {
    Static.regClass(11);
    cinitclone();
  }

  public static void cinitclone() {
    targetId = 2000000784;
  }

  public NpcTargetMenu(int mode) {
    this.mode = mode;
  }

  public final void execute() {
    switch (mode) {
      case 1:
        Vector items = new Vector();
        items.addElement(new MenuItem("NPC Lái buôn 1", new NpcTargetMenu(4)));
        items.addElement(new MenuItem("NPC Lái buôn", new NpcTargetMenu(3)));
        items.addElement(new MenuItem("NPC Elsa", new NpcTargetMenu(2)));
        items.addElement(new MenuItem("Rương đồ", new SaveSettingsAction()));
        ItemMenu.getInstance().showList(items, 1);
        break;
      case 2:
        ChatService.getInstance().sendCommand(2000000010);
        break;
      case 3:
        ChatService.getInstance().sendCommand(targetId);
        break;
      case 4:
        ChatService.getInstance().sendCommand(2000000012);
        break;
      default:
        ChatService.getInstance().sendCode(10);
        break;
    }
  }

  public static void clears() {
    targetId = 0;
  }
}
