/*
 * Menu cell for a shop entry that draws its zone icon centred in the cell. When selected, it shows
 * the name and a stats line built from the buy and sell prices.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import app.game.PuaruVN.GameContext;

public final class ShopItemSlot extends MenuItem {

  private final ZoneInfo item;
  private final int index;

  ShopItemSlot(String text, int id, ZoneInfo item, int index) {
    super(text, 9, id);
    this.item = item;
    this.index = index;
  }

  public final void draw(Graphics g, int x, int y) {
    item.draw(g, x + UiManager.cellSize / 2, y + UiManager.cellSize / 2);
  }

  public final void execute() {
    // The index is compared with selected directly, with no offset for the slots list.
    if (index == UiManager.selected) {
      UiManager.clear();
      UiManager.addLine(item.name);
      UiManager.addLine(Strings.statsLabel + GameContext.priceText(item.buyPrice, item.sellPrice, false));
    }
  }
}
