/*
 * Menu item drawn as one frame of the shared Inventory icon sheet, chosen by the index given to
 * the constructor.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class IconButton extends MenuItem {

    private final int iconIndex;

    public IconButton(String label, MenuAction action, int iconIndex) {
        super(label, action);
        this.iconIndex = iconIndex;
    }

    public final void draw(Graphics g, int x, int y) {
        Inventory.iconSheet.drawFrame(this.iconIndex, x, y, 0, 3, g);
    }
}
