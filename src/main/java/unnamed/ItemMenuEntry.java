/*
 * A menu item built with code 11 that draws an item type centred in its menu cell. When it is
 * selected in inventory mode, it fills the info panel with the name, count, value and hint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemMenuEntry extends MenuItem
{
    ItemMenuEntry(final String s, final int n, final ItemType item, final int slot, final ItemRecord entry) {
        super(s, 11, n);
        this.item = item;
        this.slot = slot;
        this.entry = entry;
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        // Half the cell size is added to both coordinates to reach the cell's centre. With a cell
        // size of 40, drawing at (10, 20) paints at (30, 40).
        this.item.draw(g, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2);
    }
    
    @Override
    public final void onSelect() {
        // These entries follow the other items in the list, so the slot is matched against the
        // selected index minus that list's size. With 3 other items, slot 2 matches selected index
        // 5.
        if (MenuPanel.inventoryMode && this.slot == MenuPanel.selectedIndex - Farm.otherItems.size()) {
            MenuPanel.clearInfo();
            MenuPanel.addInfoLine(this.item.name);
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.quantityLabel) + this.entry.count);
            // The premium price takes precedence, and the regular price is used only when no
            // premium price is set. No value line appears when both are zero or less. Count 4 at
            // price 25 shows 100.
            if (this.item.premiumPrice > 0) {
                MenuPanel.addInfoLine(String.valueOf(ScreenTexts.valueLabel) + PuaruVN.instance.formatNumber(this.entry.count * this.item.premiumPrice) + ScreenTexts.currencyUnit);
            }
            else if (this.item.price > 0) {
                MenuPanel.addInfoLine(String.valueOf(ScreenTexts.valueLabel) + PuaruVN.instance.formatNumber(this.entry.count * this.item.price) + ScreenTexts.currencyUnit);
            }
            MenuPanel.addInfoLine(MapScreen.getHintText());
        }
    }
    
    private final ItemType item;
    private final int slot;
    private final ItemRecord entry;
}
