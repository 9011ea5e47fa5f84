/*
 * A menu item built with code 9 that draws a product type in the middle of its cell. When its slot
 * is selected, it shows the product's name and price, and in inventory mode also the count held.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ProductMenuEntry extends MenuItem
{
    ProductMenuEntry(final String s, final int n, final ItemType product, final int slot) {
        super(s, 9, n);
        this.product = product;
        this.slot = slot;
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        this.product.draw(g, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2);
    }
    
    @Override
    public final void onSelect() {
        if (this.slot == MenuPanel.selectedIndex) {
            MenuPanel.clearInfo();
            MenuPanel.addInfoLine(this.product.name);
            // formatPrice receives both the regular and the premium price, with false as its third
            // argument.
            MenuPanel.addInfoLine(String.valueOf(ScreenTexts.priceLabel) + PuaruVN.instance.formatPrice(this.product.price, this.product.premiumPrice, false));
            // in the storage (Nhà kho) the entry is a dish held, of the products at its slot
            if (MenuPanel.inventoryMode) {
                // The slot indexes Farm.otherItems directly, so it must be in range there and the
                // element must be an ItemRecord.
                MenuPanel.addInfoLine(String.valueOf(ScreenTexts.quantityLabel) + ((ItemRecord) Farm.otherItems.elementAt(this.slot)).count);
            }
        }
    }
    
    private final ItemType product;
    private final int slot;
}
