package game;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Paints the frame around the screens (background, soft-button bar, panels, header) and turns key
 * presses and taps on the bar into button activations. Reached as PuaruVN.app.commandBar.
 */
public final class ScreenFrame {
    private static final int BACKGROUND = 0xF0E6C8;
    private static final int BAR = 0x6B3A12;
    private static final int PANEL = 0xFFF8E7;
    private static final int EDGE = 0x8C5A2B;
    private static final int SELECTION = 0xFFC864;

    private final TextRenderer barFont = new SystemFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), PANEL);
    private int pressedIndex = -1;
    private int pressedFrames;

    public void reset() {
        this.pressedIndex = -1;
        this.pressedFrames = 0;
    }

    public void drawBackground(Graphics g) {
        g.setColor(BACKGROUND);
        g.fillRect(0, 0, PuaruVN.app.width, PuaruVN.app.height);
    }

    public void drawFooter(Graphics g) {
        g.setColor(BAR);
        g.fillRect(0, PuaruVN.app.buttons[0].y, PuaruVN.app.width, PuaruVN.app.height - PuaruVN.app.buttons[0].y);
    }

    public void drawOverlay(Graphics g) {
        if (AbstractScreen.overlayImage != null) {
            g.drawImage(AbstractScreen.overlayImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void drawTitle(Graphics g, int x, int y) {
        if (SplashScreen.logoImage != null) {
            g.drawImage(SplashScreen.logoImage, x, y, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    /**
     * The three button labels on the bar, under the keys that take them: the left button at the
     * left soft key, the right button in the middle (fire), the centre button at the right soft
     * key. The one just used is highlighted for a few frames.
     */
    public void drawButtons(Graphics g, MenuItem left, MenuItem right, MenuItem center) {
        // This centres one text line in the bar. With height 320, bar top 290 and lineHeight 16:
        // 290 + (30 - 16) / 2 = 297.
        int y = PuaruVN.app.buttons[0].y + (PuaruVN.app.height - PuaruVN.app.buttons[0].y - BaseScreen.lineHeight) / 2;
        MenuItem[] items = new MenuItem[] { left, right, center };
        int[] xs = new int[] { 3, PuaruVN.app.centerX, PuaruVN.app.width - 3 };
        // These are SystemFont anchors (0 left, 1 right, 2 centred). The left label starts at x 3,
        // the right one is centred and the centre one ends 3 pixels from the right edge.
        int[] anchors = new int[] { 0, 2, 1 };
        for (int i = 0; i < 3; ++i) {
            if (items[i] != null) {
                if (i == this.pressedIndex && this.pressedFrames > 0) {
                    // The highlight is the label width plus 3 pixels on each side, and it spans
                    // the full bar height.
                    int w = this.barFont.measureWidth(items[i].label) + 6;
                    // The highlight matches the label's anchor: flush left, flush right, or
                    // centred on centerX.
                    int x = anchors[i] == 0 ? 0 : anchors[i] == 1 ? PuaruVN.app.width - w : PuaruVN.app.centerX - w / 2;
                    g.setColor(SELECTION);
                    g.fillRect(x, PuaruVN.app.buttons[0].y, w, PuaruVN.app.height - PuaruVN.app.buttons[0].y);
                }
                this.barFont.drawText(g, items[i].label, xs[i], y, anchors[i]);
            }
        }
        // The countdown runs only while drawing, so a press stays highlighted for 3 drawn frames.
        if (this.pressedFrames > 0) {
            --this.pressedFrames;
        }
    }

    /**
     * Which button's third of the bar the pointer is on: 0 the left button's, 1 the right
     * button's in the middle, 2 the centre button's at the right edge.
     */
    public int pressedButton() {
        // The bar is split in thirds. With width 240, touchX below 80 gives 0, 160 or more gives
        // 2, and anything else gives 1.
        if (PuaruVN.app.touchX < PuaruVN.app.width / 3) {
            return 0;
        }
        return PuaruVN.app.touchX >= PuaruVN.app.width * 2 / 3 ? 2 : 1;
    }

    /**
     * As on the screens: the left soft key takes the left button, fire the right one and the right
     * soft key the centre one; a tap on the bar takes the button under it.
     */
    public void handleButtons(MenuItem left, MenuItem right, MenuItem center) {
        int index = -1;
        // Keys are checked in order, left soft, fire, right soft, and only one button is taken per
        // call. A tap counts only when no key is down.
        if (PuaruVN.app.isKeyDown(12)) {
            index = 0;
        } else if (PuaruVN.app.isKeyDown(5)) {
            index = 1;
        } else if (PuaruVN.app.isKeyDown(13)) {
            index = 2;
        } else if (PuaruVN.app.tapped && PuaruVN.app.touchedRegion(0, PuaruVN.app.buttons[0].y, PuaruVN.app.width, PuaruVN.app.height - PuaruVN.app.buttons[0].y)) {
            index = pressedButton();
        }
        MenuItem item = index == 0 ? left : index == 1 ? right : index == 2 ? center : null;
        if (item != null) {
            this.pressedIndex = index;
            this.pressedFrames = 3;
            // The touch is cleared before the action runs, so the action sees no pending tap.
            PuaruVN.app.resetTouch();
            item.activate();
        }
    }

    public void drawPanel(Graphics g, int x, int y, int w, int h, int style) {
        g.setColor(EDGE);
        g.fillRect(x, y, w, h);
        g.setColor(style == 0 ? PANEL : BACKGROUND);
        // This leaves a 2-pixel edge. Any style other than 0 fills with the background colour, and
        // w or h under 4 leaves no inner fill.
        g.fillRect(x + 2, y + 2, w - 4, h - 4);
    }

    public void drawSelection(Graphics g, int x, int y, int w, int h) {
        g.setColor(SELECTION);
        g.fillRect(x, y, w, h);
    }

    public void drawHeaderFrame(Graphics g) {
        g.setColor(BAR);
        // The header bar is 25 pixels plus the screen's barHeight.
        g.fillRect(0, 0, PuaruVN.app.width, 25 + AbstractScreen.barHeight);
    }

    /**
     * Title on the first line, the two values under it at the left and right.
     */
    public void drawHeader(Graphics g, String title, String left, String right) {
        this.barFont.drawText(g, title, PuaruVN.app.centerX, 2, 2);
        this.barFont.drawText(g, left, 3, 4 + BaseScreen.lineHeight, 0);
        this.barFont.drawText(g, right, PuaruVN.app.width - 3, 4 + BaseScreen.lineHeight, 1);
    }
}
