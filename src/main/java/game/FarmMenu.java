package game;

/**
 * Waters the plants that still grow on the farm being visited.
 */
public final class FarmMenu implements MenuAction {
  public final void execute() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      if (plot.kind != -1 && plot.status < 5) {
        Server.getInstance().sendTask(Inventory.ownerId, i, 100);
        count++;
      }
    }
    Quest.updateProgress(100, count, 1);
    PuaruVN.canvas.showMessage(count > 0 ? BotStrings.farmProgressMessages[1][0] : BotStrings.harvestMessages[4]);
  }
}
