/*
 * Draws a number over a badge frame centred on a fixed point. The frame comes from a cached sprite
 * sheet picked by screen width, and the value is drawn above the centre in a font chosen by width
 * and mode.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class NumberBadge {
    private int posX;
    private int posY;
    int value;
    private int frameIndex;

    public NumberBadge(int posX, int posY, int value, int frameIndex) {
        this.posX = posX;
        this.posY = posY;
        this.value = value;
        this.frameIndex = frameIndex;
    }

    public final void paint(Graphics graphics) {
        CachedImage sprite;
        // Nothing is drawn while the cached entry's status is -1.
        if ((sprite = ImageCache.get((short)(PuaruVN.app.width > 200 ? 870 : 871))).status != -1) {
            graphics.drawRegion(sprite.image, 0, this.frameIndex * BadgeLayout.frameHeight, BadgeLayout.frameWidth, BadgeLayout.frameHeight, 0, this.posX, this.posY, 3);
            TextRenderer font = PuaruVN.app.largeFont;
            // A width of 200 or less uses the small font; any mode above 0 overrides both choices.
            if (PuaruVN.app.width <= 200) {
                font = PuaruVN.app.smallFont;
            }

            if (PuaruVN.app.mode > 0) {
                font = PuaruVN.app.modeFont;
            }

            font.drawText(graphics, String.valueOf(this.value), this.posX, this.posY - BaseScreen.lineHeight / 2, 2);
        }
    }
}
