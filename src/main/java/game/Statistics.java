package game;

import javax.microedition.lcdui.Graphics;

/**
 * The mod's line at the top left of the screens: whether automatic reconnection is on.
 */
public final class Statistics {
    static { Static.regClass(63); cinitclone(); }

    public static void cinitclone() {
    }

    public static void drawInfo(Graphics g) {
        PuaruVN.app.textRenderer.drawText(g, "Auto Login: " + (ReconnectThread.running ? "ON" : "OFF"), 2, 2, 0);
    }

    public static void clears() {
    }
}
