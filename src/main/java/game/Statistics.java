package game;

import javax.microedition.lcdui.Graphics;

/**
 * The mod's lines at the top left of the screens: the credits and whether automatic reconnection
 * is on.
 */
public final class Statistics {
    static { Static.regClass(63); cinitclone(); }

    public static void cinitclone() {
    }

    public static void drawInfo(Graphics g) {
        // Three lines are stacked from y 2, one lineHeight apart.
        PuaruVN.app.textRenderer.drawText(g, "portal.example", 2, 2, 0);
        PuaruVN.app.textRenderer.drawText(g, "Auto Support Noel 2021", 2, 2 + BaseScreen.lineHeight, 0);
        // This is read on every draw, so the label follows ReconnectThread.running.
        PuaruVN.app.textRenderer.drawText(g, "Auto Login: " + (ReconnectThread.running ? "ON" : "OFF"), 2, 2 + 2 * BaseScreen.lineHeight, 0);
    }

    public static void clears() {
    }
}
