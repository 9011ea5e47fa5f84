/*
 * Menu entry created with type code 18 that draws its Icon's image at x, y through
 * Painter.drawSprite.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class IconItem extends MenuItem {
    private final Icon source;

    IconItem(String label, int param, Icon source) {
        super(label, 18, param);
        this.source = source;
    }

    public final void draw(Graphics g, int x, int y) {
        Painter.drawSprite(g, this.source.image, x, y, 3);
    }
}
