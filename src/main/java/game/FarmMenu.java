/*
 * Runs on its own thread and sends item 100 for each plot that has a kind (not -1), a status under
 * 5 and a stage other than 2. It reports the count to Quest. It then says nothing needed it, says
 * it is done, or offers a retry when Limits has no room.
 */
package game;

/**
 * Waters the growing plots that are dry: item 100 on a tilled plot waters it.
 */
public final class FarmMenu implements MenuAction, Runnable {
  public final void execute() {
    new Thread(this).start();
  }

  public final void run() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      if (plot.kind != -1 && plot.status < 5 && plot.stage != 2) {
        // The post-increment shows the progress message only once.
        if (count++ == 0) {
          PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][0]);
        }
        Server.getInstance().sendTask(Inventory.ownerId, i, 100);
      }
    }
    Quest.updateProgress(100, count, 1);
    if (count == 0) {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[4]);
    } else if (Limits.hasRoom()) {
      PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[1][0]);
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new FarmMenu());
    }
  }
}
