/*
 * Menu entry that draws one cell of the shared ItemListMenu icon sheet, chosen by a flat index.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class GridItem extends MenuItem {
    private final int index;

    GridItem(String label, int param, int index) {
        super(label, param);
        this.index = index;
    }

    public final void draw(Graphics g, int x, int y) {
        // With 4 columns, index 9 draws cell (9 / 4, 9 % 4) = (2, 1).
        ItemListMenu.icons.drawCell(this.index / ItemListMenu.icons.columns, this.index % ItemListMenu.icons.columns, x, y, 3, g);
    }
}
