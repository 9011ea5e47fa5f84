package game;

/**
 * Harvests the ripe plots (status 5) and offers to sow again.
 */
public final class CraftMenu implements MenuAction {
  public final void execute() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      if (((Animal) Inventory.animals.elementAt(i)).status == 5) {
        Server.getInstance().sendCollect(Inventory.ownerId, i);
        count++;
      }
    }
    if (count > 0) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.farmProgressMessages[1][4], new NpcRestartTask());
    } else {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[3]);
    }
  }
}
