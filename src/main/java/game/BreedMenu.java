/*
 * Works on its own thread. It counts the flagged plots, records quest progress for what the stock
 * covers, and sends one task per plot and item. It then picks a follow-up by what is left
 * untreated.
 */
package game;

/**
 * Kills the pests (item 123) and the weeds (item 124) on the plots that have them, while the
 * pesticide and the herbicide last; when one runs out, offers the shop.
 */
public final class BreedMenu implements MenuAction, Runnable {
  public final void execute() {
    // A new thread per call keeps the counting and sending off the caller's thread.
    new Thread(this).start();
  }

  public final void run() {
    int pests = 0;
    int weeds = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      pests += plot.needsFeed ? 1 : 0;
      weeds += plot.needsCare ? 1 : 0;
    }
    if (pests + weeds == 0) {
      PuaruVN.canvas.showMessage(BotStrings.harvestMessages[0]);
      return;
    }
    PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][3]);
    int pesticide = Inventory.count(123);
    int herbicide = Inventory.count(124);
    // Progress counts only what the stock can cover: 5 pests with 3 pesticide records 3.
    Quest.updateProgress(123, Math.min(pests, pesticide), 1);
    Quest.updateProgress(124, Math.min(weeds, herbicide), 1);
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      if (plot.needsFeed && pesticide > 0) {
        // The loop index is sent as the plot's number, so it must follow the order of
        // Inventory.animals.
        Server.getInstance().sendTask(Inventory.ownerId, i, 123);
        pesticide--;
        // Each treated plot lowers the count, so what stays is the untreated number: 5 pests with
        // 3 pesticide leaves 2, and the pest warning follows.
        pests--;
      }
      if (plot.needsCare && herbicide > 0) {
        Server.getInstance().sendTask(Inventory.ownerId, i, 124);
        herbicide--;
        weeds--;
      }
    }
    // The room check comes first; without room the stock warnings are skipped and the dialog
    // offers this task again.
    if (!Limits.hasRoom()) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new BreedMenu());
    } else if (pests > 0) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.stockWarnings[2], new NpcRefreshTask());
    } else if (weeds > 0) {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.stockWarnings[3], new NpcRefreshTask());
    } else {
      PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[1][3]);
    }
  }
}
