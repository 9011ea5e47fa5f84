package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Menu entry created with type code 16 that draws its Icon's image at the given position through
 * Painter.drawSprite, with anchor 3.
 */
public final class CounterItem extends MenuItem {
    private final Icon source;

    CounterItem(String label, int param, Icon source) {
        super(label, 16, param);
        this.source = source;
    }

    public final void draw(Graphics g, int x, int y) {
        Painter.drawSprite(g, this.source.image, x, y, 3);
    }
}
