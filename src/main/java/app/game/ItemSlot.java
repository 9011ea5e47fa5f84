/*
 * Menu cell for a held item. Items with an id below 50 are drawn from item data and all others
 * from the shop icon cache, both centred in the cell. When its index is selected, execute lists
 * the description, price, total value and game info.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import app.game.PuaruVN.GameContext;

public final class ItemSlot extends MenuItem {

  private int index = 0;
  private ItemRecord item;

  public ItemSlot(String label, Action action, int index, ItemRecord container) {
    super(label, action);
    this.index = index;
    item = container;
  }

  public final void draw(Graphics g, int x, int y) {

    if (item.itemId < 50) {
      DataTable.getItemData(item.itemId).draw(g, 7, x + UiManager.cellSize / 2, y + UiManager.cellSize / 2, 3);
    } else {
      IconCache.draw(g, DataTable.getShop(item.itemId).icon, x + UiManager.cellSize / 2, y + UiManager.cellSize / 2, 3);
    }
  }

  public final void execute() {
    if (index == UiManager.selected) {
      UiManager.clear();
      UiManager.addLine(item.description);
      UiManager.addLine(Strings.priceLabel + item.price);
      // The total is stats[0] times price, formatted with the currency label; for example, 3 and
      // 20 give 60.
      UiManager.addLine(Strings.totalLabel + GameContext.formatMoney(item.stats[0] * item.price) + Strings.currency);
      UiManager.addLine(Game.getInfo());
    }
  }
}
