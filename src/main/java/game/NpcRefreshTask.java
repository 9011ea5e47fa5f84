package game;

import java.util.Vector;

/**
 * The farm shop: the goods of the farm's tables (seeds, items, young animals) with their prices;
 * picking one buys one of it (the screen's command 6).
 */
public final class NpcRefreshTask implements MenuAction {
  public final void execute() {
    Vector goods = new Vector();
    // Only item ids 0 to 127 are checked; an item without a price above 0 is not offered.
    for (int id = 0; id < 128; id++) {
      ItemInfo info = (ItemInfo) Inventory.itemInfos.get(new Integer(id));
      if (info != null && info.price > 0) {
        goods.addElement(new DrawnMenuItem(info.name + " (" + info.price + Texts.coinsSuffix + ")", id, info));
      }
    }
    PuaruVN.canvas.showChoices(BotStrings.mainTabs[1][0], goods);
  }
}
