/*
 * Menu entry created with type code 17 that draws its Icon's image at the given position through
 * Painter.drawSprite, with anchor 3.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public final class BadgeItem extends MenuItem {
    private final Icon source;

    BadgeItem(String label, int param, Icon source) {
        super(label, 17, param);
        this.source = source;
    }

    public final void draw(Graphics g, int x, int y) {
        Painter.drawSprite(g, this.source.image, x, y, 3);
    }
}
