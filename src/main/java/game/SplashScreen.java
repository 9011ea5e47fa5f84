/*
 * Shows the logo on the command bar background for a fixed count of updates, then hands over to
 * the level select screen. Before switching to this screen, show clears the pending list, relays
 * out the view, sets LevelSelectScreen.layoutReady and loads the logo.
 */
package game;

import game.main.GameMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SplashScreen extends AbstractScreen {
    public static SplashScreen instance;
    public int frameCounter = 0;
    public static Image logoImage;

    static { Static.regClass(94); cinitclone(); }

    public static SplashScreen getInstance() {
        return instance == null ? (instance = new SplashScreen()) : instance;
    }

    public final void show() {
        PuaruVN.app.pendingList.removeAllElements();
        PuaruVN.app.pendingCount = 0;
        PuaruVN.app.view.relayout();
        LevelSelectScreen.layoutReady = true;
        try {
            logoImage = Image.createImage(Texts.basePath() + "/on/logo.on");
        } catch (IOException e) {
            e.printStackTrace();
        }

        super.show();
    }

    public final void update() {
        // After 22 updates the canvas timing is copied into MapManager and the level select screen
        // takes over.
        if (this.frameCounter > 21) {
            MapManager.start = GameMidlet.canvas.start;
            MapManager.interval = GameMidlet.canvas.interval;
            LevelSelectScreen.getInstance().show();
        } else if (this.frameCounter == 0) {
            // The command bar is reset on the first update only.
            PuaruVN.app.commandBar.reset();
        }

        ++this.frameCounter;
    }

    public final void paint(Graphics graphics) {
        PuaruVN.app.commandBar.drawBackground(graphics);
        // The logo is drawn only once frameCounter is above 1, that is after two updates.
        if (this.frameCounter > 1) {
            graphics.drawImage(logoImage, PuaruVN.app.centerX, PuaruVN.app.height / 2, 3);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
        logoImage = null;
    }
}
