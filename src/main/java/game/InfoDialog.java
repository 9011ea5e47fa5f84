/*
 * A singleton popup that joins the suite's name, version and vendor properties, one per line,
 * skipping any that are missing. It wraps them to the screen width and paints them centred in a
 * panel. OK, the centre key or a tap closes it through execute.
 */
package game;

import javax.microedition.lcdui.Graphics;

import game.main.GameMidlet;

/**
 * The about box of the game picker: name, version and vendor of the suite, from its descriptor.
 */
public final class InfoDialog extends BaseScreen implements MenuAction {
    public static InfoDialog instance;
    private String[] lines;

    public static InfoDialog getInstance() {
        return instance == null ? (instance = new InfoDialog()) : instance;
    }

    private InfoDialog() {
        this.rightButton = new MenuItem(Texts.okLabel, this);
        this.centerButton = this.rightButton;
    }

    public void show() {
        String[] keys = new String[] { "MIDlet-Name", "MIDlet-Version", "MIDlet-Vendor" };
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < keys.length; ++i) {
            String value = GameMidlet.instance.getAppProperty(keys[i]);
            if (value != null) {
                // A newline goes only between values, so a missing property leaves no blank line.
                text.append(text.length() > 0 ? "\n" : "").append(value);
            }
        }
        if (text.length() == 0) {
            // started without a descriptor: the MIDlet's own name
            text.append(GameMidlet.instance.getClass().getName());
        }
        // The text is wrapped 30 pixels narrower than the screen, which fits inside the panel's
        // 10-pixel margins.
        this.lines = PuaruVN.app.textRenderer.wrapText(text.toString(), PuaruVN.app.width - 30);
        PuaruVN.app.activePopup = this;
    }

    public void execute() {
        PuaruVN.app.closeDialog();
    }

    public void handleInput() {
        // A tap anywhere closes the popup, and the touch is reset before closing.
        if (PuaruVN.app.tapped) {
            PuaruVN.app.resetTouch();
            execute();
        } else {
            super.handleInput();
        }
    }

    public void paint(Graphics g) {
        // The height holds one spare line plus 10 pixels of padding: 3 lines at lineHeight 12 give
        // (3+1)*12+10 = 58.
        int h = (this.lines.length + 1) * BaseScreen.lineHeight + 10;
        // The panel is centred vertically in the space above the first button.
        int top = (PuaruVN.app.buttons[0].y - h) / 2;
        PuaruVN.app.commandBar.drawPanel(g, 10, top, PuaruVN.app.width - 20, h, 0);
        for (int i = 0; i < this.lines.length; ++i) {
            PuaruVN.app.textRenderer.drawText(g, this.lines[i], PuaruVN.app.centerX, top + 5 + BaseScreen.lineHeight / 2 + i * BaseScreen.lineHeight, 2);
        }
    }
}
