/*
 * Menu entry of type 5 that draws the DataTable sprite for its record's itemId, frame 7, at x, y.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MenuItem {
    private final ItemRecord data;

    SpriteItem(String label, int id, ItemRecord data) {
        super(label, 5, id);
        this.data = data;
    }

    public final void draw(Graphics g, int x, int y) {
        DataTable.getSprite(this.data.itemId).draw(g, 7, x, y, 3);
    }
}
