/*
 * Menu entry of type 11 whose draw paints DataTable entry 65 at the given position.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class FrameItem extends MenuItem {
    FrameItem(String label) {
        super(label, 11);
    }

    public final void draw(Graphics g, int x, int y) {
        DataTable.draw(g, 65, x, y, 3);
    }
}
