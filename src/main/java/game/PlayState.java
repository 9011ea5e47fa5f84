package game;

import javax.microedition.lcdui.Graphics;

/**
 * A character on the map: its outfit parts and how it is drawn.
 */
public class PlayState extends GameObject {
    public short[] parts = new short[0];
    /** What the character said last, while it shows. */
    public SpeechBubble bubble;

    static { Static.regClass(113); cinitclone(); }

    public static void cinitclone() {
    }

    /**
     * Draws the character standing at (x, y), its name above it when withName is set.
     */
    public void draw(Graphics g, int x, int y, boolean withName) {
        // A box 20 pixels on a side at each scale step, with its bottom edge on y.
        int size = 20 * BaseScreen.scale;
        g.setColor(0x8C5A2B);
        g.drawRect(x - size / 2, y - size, size, size);
        if (withName) {
            // The name goes one line above the top of the box.
            PuaruVN.app.textRenderer.drawText(g, this.name, x, y - size - BaseScreen.lineHeight, 2);
        }
    }

    public static void clears() {
    }
}
