package game;

/**
 * Kills the worms (item 123) and the weeds (item 124) on the plots that have them.
 */
public final class BreedMenu implements MenuAction {
  public final void execute() {
    int count = 0;
    for (int i = 0; i < Inventory.animals.size(); i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      if (plot.needsFeed) {
        Server.getInstance().sendTask(Inventory.ownerId, i, 123);
        count++;
      }
      if (plot.needsCare) {
        Server.getInstance().sendTask(Inventory.ownerId, i, 124);
        count++;
      }
    }
    PuaruVN.canvas.showMessage(count > 0 ? BotStrings.farmProgressMessages[1][3] : BotStrings.harvestMessages[0]);
  }
}
