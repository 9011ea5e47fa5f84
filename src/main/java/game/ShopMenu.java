package game;

/**
 * Readies the soil of the empty plots; sowAfter sows them at once, otherwise the player is asked.
 */
public final class ShopMenu implements MenuAction {
  private final boolean sowAfter;

  ShopMenu(boolean sowAfter) {
    this.sowAfter = sowAfter;
  }

  public final void execute() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      if (((Animal) Inventory.animals.elementAt(i)).kind == -1) {
        Server.getInstance().sendTask(Inventory.ownerId, i, 100);
        count++;
      }
    }
    if (count == 0) {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[4]);
    } else if (sowAfter) {
      new NpcRestartTask().execute();
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.farmProgressMessages[1][1], new NpcRestartTask());
    }
  }
}
