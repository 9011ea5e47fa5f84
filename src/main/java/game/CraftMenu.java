/*
 * Runs on its own thread and sends a collect for each status-5 plot, by its list index. It then
 * shows a nothing-to-harvest message, or a dialog that goes on to NpcRestartTask. When Limits
 * reports no room, the dialog retries with a new CraftMenu instead.
 */
package game;

/**
 * Harvests the ripe plots (status 5) and offers to sow again.
 */
public final class CraftMenu implements MenuAction, Runnable {
  public final void execute() {
    new Thread(this).start();
  }

  public final void run() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      if (((Animal) Inventory.animals.elementAt(i)).status == 5) {
        // The post-increment means the progress message shows only before the first collect.
        if (count++ == 0) {
          PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][4]);
        }
        Server.getInstance().sendCollect(Inventory.ownerId, i);
      }
    }
    if (count == 0) {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[3]);
    } else if (Limits.hasRoom()) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.farmProgressMessages[1][4], new NpcRestartTask());
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new CraftMenu());
    }
  }
}
