/*
 * Menu entry that runs an Action and draws icon number index from the shared ItemListMenu sheet.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class TileItem extends MenuItem {
    private final int index;

    TileItem(String label, Action action, int index) {
        super(label, action);
        this.index = index;
    }

    public final void draw(Graphics g, int x, int y) {
        ItemListMenu.icons.draw(this.index, x, y, 0, 3, g);
    }
}
