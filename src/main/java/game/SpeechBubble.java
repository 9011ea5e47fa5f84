/*
 * Draws a speech bubble with wrapped text above a point and counts down how long it stays. The
 * static block loads two corner tile sets and two tail images, one per style, and drawFrame builds
 * the box from those corners and filled rectangles. setText must run before render because it
 * fills lines and sets the sizes. updateTimer is polled each frame and reports expiry. clears
 * drops the shared images.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpeechBubble
{
    private int timer;
    public int x;
    public int y;
    public int height;
    private int width;
    /**
     * Corner tile size in pixels; edges and fill are drawn between the corners.
     */
    private static short border;
    public String[] lines;
    private static ActionHandler[] corners;
    private static Image[] skins;
    private byte style;
    
    static {
        Static.regClass(97);
        cinitclone();
    }
    
    public static void cinitclone() {
        SpeechBubble.corners = new ActionHandler[2];
        SpeechBubble.skins = new Image[2];
        // Every load must sit between this open and the close below.
        Resources.open(Texts.bubbleImages);
        SpeechBubble.border = 8;
        SpeechBubble.corners[0] = ActionHandler.load("c", SpeechBubble.border, SpeechBubble.border);
        SpeechBubble.corners[1] = ActionHandler.load("cB", SpeechBubble.border, SpeechBubble.border);
        SpeechBubble.skins[0] = Resources.loadImage("ar");
        SpeechBubble.skins[1] = Resources.loadImage("ara");
        Resources.close();
    }
    
    public SpeechBubble() {
        this.style = 0;
    }
    
    public SpeechBubble(final int timer, final String text, final byte style) {
        this.style = style;
        this.setText(timer, text);
    }
    
    public final void setPosition(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
    
    /**
     * Returns true once the timer reaches 0; a bubble set with timer 0 expires on the first call.
     * On the world screen it also pushes the bubble back inside the top and side edges.
     */
    public final boolean updateTimer() {
        if (this.timer > 0) {
            --this.timer;
        }
        if (this.timer == 0) {
            return true;
        }
        if (PuaruVN.canvas.currentScreen == WorldScreen.instance) {
            if (this.y - this.height < 0) {
                this.y = this.height + 10;
            }
            if (this.x - 30 < 0) {
                this.x = 32;
            }
            if (this.x + 30 > PuaruVN.canvas.width) {
                this.x = PuaruVN.canvas.width - 40;
            }
        }
        return false;
    }
    
    /**
     * Wraps at 80*scale minus 25 and sets height to the line count times the line height plus 8,
     * at least twice the border. A single line shrinks the width to the text plus 20, with a
     * minimum of 30*scale. Example at scale 2: a 30-pixel line gives 50, which is raised to 60.
     */
    public final void setText(final int timer, final String text) {
        this.width = 80 * BaseScreen.scale;
        this.lines = PuaruVN.canvas.textRenderer.wrapText(text, this.width - 25);
        this.height = BaseScreen.textLineHeight * this.lines.length + 4 + 4;
        if (this.height < SpeechBubble.border << 1) {
            this.height = SpeechBubble.border << 1;
        }
        if (this.lines.length == 1) {
            this.width = PuaruVN.canvas.textRenderer.measureWidth(this.lines[0]) + 20;
        }
        if (this.width < 30 * BaseScreen.scale) {
            this.width = 30 * BaseScreen.scale;
        }
        this.timer = timer;
    }
    
    public final void render(final Graphics graphics) {
        int scale = BaseScreen.scale;
        // World-screen positions are already in screen pixels, so they are not scaled again.
        if (PuaruVN.canvas.currentScreen == WorldScreen.instance) {
            scale = 1;
        }
        // Style 1 picks its own fill and outline colours; style 0 uses white fill with a
        // near-black line.
        drawFrame(graphics, this.x * scale - this.width / 2, this.y * scale - this.height, this.width, this.height, (this.style == 1) ? 16773580 : 16777215, (this.style == 1) ? 14957056 : 1, this.style);
        graphics.drawImage(SpeechBubble.skins[this.style], this.x * scale, this.y * scale - 1, 17);
        final byte lineHeight = BaseScreen.textLineHeight;
        for (int i = 0; i < this.lines.length; ++i) {
            // The x expression reduces to the centre x*scale, drawn centred (anchor 2); y centres
            // the block of lines inside the bubble.
            PuaruVN.canvas.textRenderer.drawText(graphics, this.lines[i], this.x * scale - this.width / 2 + this.width / 2, this.y * scale - this.height / 2 + i * lineHeight - this.lines.length * lineHeight / 2, 2);
        }
    }
    
    /**
     * Corner tiles go 0 top-left, 1 top-right, 3 bottom-left and 2 bottom-right. The fill
     * rectangles come next, then a one-pixel outline along each side between the corners.
     */
    public static void drawFrame(final Graphics graphics, final int x, final int y, final int width, final int height, final int fillColor, final int lineColor, final byte style) {
        SpeechBubble.corners[style].drawTile(0, x, y, 0, graphics);
        SpeechBubble.corners[style].drawTile(1, x + width - SpeechBubble.border, y, 0, graphics);
        SpeechBubble.corners[style].drawTile(3, x, y + height - SpeechBubble.border, 0, graphics);
        SpeechBubble.corners[style].drawTile(2, x + width - SpeechBubble.border, y + height - SpeechBubble.border, 0, graphics);
        graphics.setColor(fillColor);
        graphics.fillRect(x + SpeechBubble.border, y, width - (SpeechBubble.border << 1), SpeechBubble.border);
        graphics.fillRect(x + SpeechBubble.border, y + height - SpeechBubble.border, width - (SpeechBubble.border << 1), SpeechBubble.border - 1);
        graphics.fillRect(x, y + SpeechBubble.border, width, height - (SpeechBubble.border << 1));
        graphics.setColor(lineColor);
        graphics.fillRect(x + SpeechBubble.border, y, width - (SpeechBubble.border << 1), 1);
        graphics.fillRect(x + SpeechBubble.border, y + height - 1, width - (SpeechBubble.border << 1), 1);
        graphics.fillRect(x, y + SpeechBubble.border, 1, height - (SpeechBubble.border << 1));
        graphics.fillRect(x + width - 1, y + SpeechBubble.border, 1, height - (SpeechBubble.border << 1));
    }
    
    public static void clears() {
        SpeechBubble.border = 0;
        SpeechBubble.corners = null;
        SpeechBubble.skins = null;
    }
}
