/*
 * Menu cell for one card that draws the card's item icon centred in a cell. When its slot is the
 * selected one, it fills the info panel with the card's description and price.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class CardSlot extends MenuItem {

  private final ItemRecord card;
  private final int index;

  CardSlot(String text, int id, ItemRecord card, int index) {
    super(text, 12, id);
    this.card = card;
    this.index = index;
  }

  public final void draw(Graphics g, int x, int y) {
    DataTable.getItemData(card.itemId).draw(g, 7, x + UiManager.cellSize / 2, y + UiManager.cellSize / 2, 3);
  }

  public final void execute() {
    if (index == UiManager.selected) {
      UiManager.clear();
      UiManager.addLine(card.description);
      UiManager.addLine(Strings.priceLabel + card.price);
    }
  }
}
