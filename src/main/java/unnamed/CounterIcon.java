/*
 * Draws a counter badge: one frame of an icon strip centred on a fixed point, with the count
 * printed half a line above that point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CounterIcon {
    private int posX;
    private int posY;
    int count;
    private int frame;
    
    public CounterIcon(final int x, final int y, final int count, final int frame) {
        this.posX = x;
        this.posY = y;
        this.count = count;
        this.frame = frame;
    }
    
    public final void draw(final Graphics g) {
        // Sprite 870 serves screens wider than 200 px and 871 the rest; id -1 marks a missing
        // image, so nothing is drawn.
        final Sprite s = ImageCache.getSprite((short)((PuaruVN.instance.screenWidth > 200) ? 870 : 871));
        if (s.id == -1) {
            return;
        }
        // The frame picks a vertical slice of the strip; anchor 3 centres it on posX, posY.
        g.drawRegion(s.image, 0, this.frame * Layout.iconHeight, Layout.iconWidth, Layout.iconHeight, 0, this.posX, this.posY, 3);
        TextRenderer font = (PuaruVN.instance.screenWidth > 200) ? PuaruVN.instance.font : PuaruVN.instance.smallFont;
        if (PuaruVN.instance.controlMode > 0) {
            font = PuaruVN.instance.alertFont;
        }
        font.drawText(g, String.valueOf(this.count), this.posX, this.posY - ScreenMetrics.lineHeight / 2, 2);
    }
}
