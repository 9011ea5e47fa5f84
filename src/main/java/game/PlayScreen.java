package game;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game that the screens compare the current one with; its backdrop is the plain
 * background.
 */
public final class PlayScreen extends BaseScreen {
    public static PlayScreen instance;

    /**
     * Only the plain background is drawn; no map.
     */
    public void drawBackdrop(Graphics g) {
        PuaruVN.app.commandBar.drawBackground(g);
    }
}
