/*
 * Sows the empty tilled plots from a background thread and reports the outcome. Each held item
 * gets a count of how many plots it may still sow, taken from its price field; non-seeds get zero.
 * Plots are walked in order, and each sown plot sends one task to the server naming the plot index
 * and the seed's item id.
 */
package game;

import java.util.Vector;

/**
 * Sows the empty tilled plots with the seeds held (a seed's item id is its plant's kind), one
 * kind after another. Without seeds, or when they run out, it offers the shop.
 */
public final class NpcRestartTask implements MenuAction, Runnable {
  public final void execute() {
    new Thread(this).start();
  }

  public final void run() {
    Vector held = Inventory.items;
    int[] left = new int[held.size()];
    for (int i = 0; i < left.length; i++) {
      ItemData item = (ItemData) held.elementAt(i);
      left[i] = Sprites.plants.containsKey(new Integer(item.id)) ? item.price : 0;
    }
    int seed = 0;
    int last = -1;
    int sown = 0;
    boolean unsown = false;
    // The walk stops at the first free plot for which no seed is left, so unsown means at least
    // one such plot stays empty.
    for (int i = 0; i < Inventory.animals.size() && !unsown; i++) {
      Animal plot = (Animal) Inventory.animals.elementAt(i);
      if (plot.kind == -1 && !plot.dirty && plot.status != 6) {
        while (seed < left.length && left[seed] == 0) {
          seed++;
        }
        if (seed == left.length) {
          unsown = true;
        } else {
          // The progress message appears only once, before the first plot is sown.
          if (sown++ == 0) {
            PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[0][2]);
          }
          left[seed]--;
          last = seed;
          Server.getInstance().sendTask(Inventory.ownerId, i, ((ItemData) held.elementAt(seed)).id);
        }
      }
    }
    // With nothing sown there are two cases: free plots but no seeds offers the shop, and no free
    // plot at all shows harvestMessages[4].
    if (sown == 0) {
      if (unsown) {
        ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.stockWarnings[0], new NpcRefreshTask());
      } else {
        PuaruVN.canvas.showMessage(BotStrings.harvestMessages[4]);
      }
    } else if (!Limits.hasRoom()) {
      // With no room left, the dialog offers a new run of this task instead of the shop.
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.copyErrors[1], new NpcRestartTask());
    } else if (unsown) {
      // Names the seed used last, the one whose stock ran out first.
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.stockWarnings[1] + Inventory.itemInfo(((ItemData) held.elementAt(last)).id).name + "?", new NpcRefreshTask());
    } else {
      PuaruVN.canvas.showMessage(BotStrings.farmProgressMessages[1][2]);
    }
  }
}
