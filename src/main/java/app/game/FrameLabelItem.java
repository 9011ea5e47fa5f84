/*
 * Menu entry of type 11 whose draw paints DataTable entry 65 at x, y with anchor 3.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class FrameLabelItem extends MenuItem {
    FrameLabelItem(String label) {
        super(label, 11);
    }

    public final void draw(Graphics g, int x, int y) {
        DataTable.draw(g, 65, x, y, 3);
    }
}
