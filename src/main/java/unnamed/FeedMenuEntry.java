/*
 * A menu item built with code 14 whose draw paints GameData icon 61 at the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FeedMenuEntry extends MenuItem
{
    FeedMenuEntry(final String s) {
        super(s, 14);
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        GameData.drawIcon(g, 61, x, y, 3);
    }
}
