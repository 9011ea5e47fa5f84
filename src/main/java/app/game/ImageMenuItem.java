/*
 * A menu entry whose icon is the DataTable entry found by its item record's itemId. It is drawn at
 * 7 with the two given coordinates and the value 3.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class ImageMenuItem extends MenuItem {
    private final ItemRecord item;

    public ImageMenuItem(String itemText, Action action, ItemRecord item) {
        super(itemText, action);
        this.item = item;
    }

    public final void draw(Graphics g, int y0, int y1) {
        DataTable.find(this.item.itemId).draw(g, 7, y0, y1, 3);
    }
}
