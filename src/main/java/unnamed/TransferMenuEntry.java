/*
 * A menu item built with code 13 whose icon depends on Farm.info.count: icon 64 when the count is
 * positive, otherwise 63.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TransferMenuEntry extends MenuItem
{
    TransferMenuEntry(final String s) {
        super(s, 13);
    }
    
    @Override
    public final void draw(final Graphics g, final int x, final int y) {
        GameData.drawIcon(g, (Farm.info.count > 0) ? 64 : 63, x, y, 3);
    }
}
