/*
 * Menu cell for a sellable entry that draws its zone icon centred in the cell. Selection indices
 * count the slots list first. This cell is therefore selected when selected minus slots.size()
 * equals its index, and it only reacts while the UI is visible.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

import app.game.PuaruVN.GameContext;

public final class SellItemSlot extends MenuItem {

  private final ZoneInfo item;
  private final int index;
  private final ItemRecord slot;

  SellItemSlot(String label, int id, ZoneInfo item, int index, ItemRecord slot) {
    super(label, 11, id);
    this.item = item;
    this.index = index;
    this.slot = slot;
  }

  public final void draw(Graphics g, int x, int y) {
    item.draw(g, x + UiManager.cellSize / 2, y + UiManager.cellSize / 2);
  }

  public final void execute() {
    if (UiManager.visible && index == UiManager.selected - GameWorld.slots.size()) {
      UiManager.clear();
      UiManager.addLine(item.name);
      UiManager.addLine(Strings.priceLabel + slot.price);
      // The total uses sellPrice when positive, otherwise buyPrice; for example, price 4 and
      // sellPrice 25 show 100. If neither is positive, no total line is added.
      if (item.sellPrice > 0) {
        UiManager.addLine(Strings.totalLabel + GameContext.formatMoney(slot.price * item.sellPrice) + Strings.currency);
      } else if (item.buyPrice > 0) {
        UiManager.addLine(Strings.totalLabel + GameContext.formatMoney(slot.price * item.buyPrice) + Strings.currency);
      }
      UiManager.addLine(Game.getInfo());
    }
  }
}
