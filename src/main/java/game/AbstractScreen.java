/*
 * Base for full screens. Shared bar and snapshot images are kept in static fields. A screen
 * becomes current through show, which resets the scene, makes it current and puts the canvas in
 * full-screen mode. paint draws only the plain bars while a popup, text input or docked input box
 * is up, and otherwise draws the bars plus buttons through BaseScreen; after that it adds a status
 * line, the command bar overlay and statistics. renderBackground redraws the shared snapshot for
 * the play, transition and intro screens.
 */
package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class AbstractScreen extends BaseScreen {
    public static int barHeight;
    public static Image topBarImage;
    public static Image snapshot;
    public static Image bottomBarImage;
    public static Image overlayImage;
    public static Image cursorImage;
    public int state = 0;
    public static int tickCount;
    public static int defaultPadding;
    public static int extraSpacing;
    public static int topMargin;

    static { Static.regClass(15); cinitclone(); }
    public static void cinitclone() {
        barHeight = 20;
        tickCount = 0;
        defaultPadding = 20;
    }

    /**
     * The flag is ignored; only the state number is stored.
     */
    public void setState(int state, boolean flag) {
        this.state = state;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void show() {
        PuaruVN.app.resetScene();
        PuaruVN.app.currentScreen = this;
        ((Canvas)PuaruVN.app.view).setFullScreenMode(true);
        System.out.println("SwitchTo " + this.getClass().getName());
    }

    public void paint(Graphics graphics) {
        // Any popup, text input or docked input box suppresses the soft buttons that
        // BaseScreen.paint would draw.
        if (PuaruVN.app.popup != null || PuaruVN.app.activePopup != null || PuaruVN.app.textInput != null || TextInputScreen.submitted) {
            PuaruVN.app.drawBars(graphics);
        } else {
            super.paint(graphics);
        }

        Network network;
        // Until the network singleton reports loaded, a fixed version string is shown. After that,
        // only the connect and lobby screens show the network status text, at the same spot.
        if (!(network = Network.getInstance()).loaded) {
            PuaruVN.app.textRenderer.drawText(graphics, "2.5.7", PuaruVN.app.versionPos.x, PuaruVN.app.versionPos.y, PuaruVN.app.versionPos.anchor);
        } else if (PuaruVN.app.currentScreen == ConnectScreen.instance || PuaruVN.app.currentScreen == LobbyScreen.instance) {
            PuaruVN.app.textRenderer.drawText(graphics, Network.getInstance().statusText, PuaruVN.app.versionPos.x, PuaruVN.app.versionPos.y, PuaruVN.app.versionPos.anchor);
        }

        PuaruVN.app.commandBar.drawOverlay(graphics);
        Statistics.drawInfo(graphics);
    }

    public void paintOverlay(Graphics graphics) {
    }

    public void onEvent(int event) {
    }

    public void onBack() {
    }

    public static void renderBackground() {
        int fullHeight = PuaruVN.app.areaHeight + PuaruVN.app.topBarHeight;
        // The snapshot is created once, at the size seen on the first call, and then reused;
        // clears drops it so the next call makes a new one.
        if (snapshot == null) {
            snapshot = Image.createImage(PuaruVN.app.width, fullHeight);
        }

        Graphics graphics = snapshot.getGraphics();
        int step;
        if (PuaruVN.app.currentScreen == PlayScreen.instance) {
            PlayScreen.instance.drawBackdrop(graphics);
        } else if (PuaruVN.app.currentScreen == TransitionScreen.instance || PuaruVN.app.currentScreen == IntroScreen.instance) {
            // step comes from the longer side divided by ten and serves as both the ring count and
            // the ring spacing. Example: width 240 and full height 320 give step 32, so ring 1 is
            // a 64 by 64 square at centerX - 33, 128, and the second colour is drawn one pixel
            // right and down.
            if (PuaruVN.app.width < fullHeight) {
                step = fullHeight / 10;
            } else {
                step = PuaruVN.app.width / 10;
            }

            // concentric two-tone squares around the screen centre
            for(int ring = 0; ring < step; ++ring) {
                graphics.setColor(6629892);
                graphics.drawRect(PuaruVN.app.centerX - ring * step - 1, fullHeight / 2 - ring * step, 2 * (ring * step), 2 * (ring * step));
                graphics.setColor(13399567);
                graphics.drawRect(PuaruVN.app.centerX - ring * step, fullHeight / 2 - ring * step + 1, 2 * (ring * step), 2 * (ring * step));
            }
        }

    }

    public static void clears() {
        barHeight = 0;
        topBarImage = null;
        snapshot = null;
        bottomBarImage = null;
        overlayImage = null;
        cursorImage = null;
        tickCount = 0;
        defaultPadding = 0;
        extraSpacing = 0;
        topMargin = 0;
    }
}
