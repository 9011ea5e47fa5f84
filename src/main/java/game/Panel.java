/*
 * Lazily created single panel drawn as a framed box above the soft-button bar. Input passes to
 * BaseScreen only while enabled, and clears drops the instance so the next getInstance builds a
 * new one.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * The in-game panel shown over the world; while disabled it takes no input.
 */
public final class Panel extends BaseScreen {
    public static Panel instance;
    public boolean enabled = true;

    static { Static.regClass(96); cinitclone(); }

    public static void cinitclone() {
    }

    public static Panel getInstance() {
        return instance == null ? (instance = new Panel()) : instance;
    }

    public void close() {
        // Closes only when this panel is the active popup, so another open popup is left alone.
        if (PuaruVN.app.activePopup == this) {
            PuaruVN.app.closeDialog();
        }
    }

    public void refresh() {
        PuaruVN.app.refreshScreen();
    }

    public void handleInput() {
        if (this.enabled) {
            super.handleInput();
        }
    }

    public void paint(Graphics g) {
        PuaruVN.app.commandBar.drawPanel(g, 5, 5, PuaruVN.app.width - 10, PuaruVN.app.buttons[0].y - 10, 0);
        super.paint(g);
    }

    public static void clears() {
        instance = null;
    }
}
