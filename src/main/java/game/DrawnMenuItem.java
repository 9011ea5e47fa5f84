/*
 * A menu item whose drawing is handed to an ItemInfo; both constructors store it, and draw only
 * forwards the graphics and position.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class DrawnMenuItem extends MenuItem {
    private ItemInfo drawer;

    public DrawnMenuItem(String label, MenuAction action, ItemInfo drawer) {
        super(label, action);
        this.drawer = drawer;
    }

    public DrawnMenuItem(String label, int category, ItemInfo drawer) {
        super(label, 6, category);
        this.drawer = drawer;
    }

    public final void draw(Graphics graphics, int x, int y) {
        this.drawer.draw(graphics, x, y);
    }
}
