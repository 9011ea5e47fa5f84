/*
 * Keeps one shared bar's layout. configure sets its title and width and centres a panel of the
 * given height on the screen. paint draws that panel with the title centred near its top.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * The titled bar above a list panel; setLabel changes the title, index 1 marks the second tab.
 */
public final class CommandBar {
    private static CommandBar instance;
    public static int height;
    public int y;
    public int bottom;
    private int width;
    private String label = "";
    private int tab;

    static { Static.regClass(6); cinitclone(); }

    public static void cinitclone() {
    }

    public static CommandBar getInstance() {
        return instance == null ? (instance = new CommandBar()) : instance;
    }

    public void configure(String label, int width, int panelHeight, int tabs) {
        // height is static and is recomputed on each configure from the current line height plus
        // 8.
        height = BaseScreen.lineHeight + 8;
        this.label = label;
        this.width = width;
        // A screen 320 high with a 200-high panel gives y 60 and bottom 260.
        this.y = (PuaruVN.app.height - panelHeight) / 2;
        this.bottom = this.y + panelHeight;
        // Every configure starts again on the first tab.
        this.tab = 0;
    }

    public void setLabel(String label, int tab) {
        this.label = label;
        this.tab = tab;
    }

    public void paint(Graphics g) {
        int left = PuaruVN.app.centerX - this.width / 2;
        PuaruVN.app.commandBar.drawPanel(g, left, this.y, this.width, this.bottom - this.y, this.tab);
        PuaruVN.app.textRenderer.drawText(g, this.label, PuaruVN.app.centerX, this.y + 4, 2);
    }

    public static void clears() {
        // Dropping the instance makes the next getInstance build a fresh bar.
        instance = null;
    }
}
