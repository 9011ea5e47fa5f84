/*
 * Lists the inventory items with ids 111 to 115 as menu entries labelled with the item name and
 * its price in parentheses. Each entry starts an NpcActionTask for that id. When no such item is
 * held, a dialog offering NpcRefreshTask is shown instead of the list.
 */
package game;

import java.util.Vector;

public final class NpcCategoryMenu implements MenuAction {
  NpcCategoryMenu() {
  }

  public final void execute() {
    Vector items = new Vector();
    Vector inventory = Inventory.items;
    for (int i = 0; i < inventory.size(); i++) {
      ItemData invItem = (ItemData) inventory.elementAt(i);
      if (invItem.id >= 111 && invItem.id <= 115) {
        ItemInfo detail = Inventory.itemInfo(invItem.id);
        Inventory.getInstance();
        items.addElement(new DrawnMenuItem(detail.name + "(" + invItem.price + ")", new NpcActionTask(invItem.id), detail));
      }
    }
    if (items.size() > 0) {
      Inventory.showList(items);
    } else {
      ThreadUtil.showDialog(BotStrings.dialogButtons[2], BotStrings.stockWarnings[4], new NpcRefreshTask());
    }
  }
}
