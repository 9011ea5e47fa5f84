package game;

/**
 * Readies the soil: item 100 tills the untilled empty plots and clears the withered ones. Then
 * sowAfter sows them at once; otherwise the player is asked.
 */
public final class ShopMenu implements MenuAction, Runnable {
  private final boolean sowAfter;

  ShopMenu(boolean sowAfter) {
    this.sowAfter = sowAfter;
  }

  public final void execute() {
    // This runs on its own thread, so the sends and dialogs do not block the caller.
    new Thread(this).start();
  }

  public final void run() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      // && binds before ||, so this means untilled (kind -1 and dirty) or status 6.
      if (plot.kind == -1 && plot.dirty || plot.status == 6) {
        // The progress message is shown only for the first plot sent.
        if (count++ == 0) {
          PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][1]);
        }
        Server.getInstance().sendTask(Inventory.ownerId, i, 100);
      }
    }
    if (count == 0) {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[4]);
    } else if (!Limits.hasRoom()) {
      // When there is no room, agreeing runs the whole pass again with the same sowAfter.
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new ShopMenu(sowAfter));
    } else if (sowAfter) {
      new NpcRestartTask().execute();
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.farmProgressMessages[1][1], new NpcRestartTask());
    }
  }
}
