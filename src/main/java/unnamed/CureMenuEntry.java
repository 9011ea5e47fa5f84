/*
 * A menu item built with code 12 whose draw paints GameData icon 62 at the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CureMenuEntry extends MenuItem
{
    CureMenuEntry(final String s) {
        super(s, 12);
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        GameData.drawIcon(g, 62, x, y, 3);
    }
}
