/*
 * A single form that purchase fills with the caller's fields, lays out and shows as the active
 * popup. Each frame, handleInput moves focus with the arrow keys, updates every field, then lets
 * BaseScreen handle the soft buttons. The left button submits through the caller's item, the right
 * one cancels via execute, and the centre one is the focused field's own button.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * The card top-up form: its fields one under another, up and down move between them, the submit
 * item sends them.
 */
public final class Payment extends BaseScreen implements MenuAction {
    public static Payment instance;
    private TextInput[] fields = new TextInput[0];
    private String title;
    private String unit;
    private int focus;

    public static Payment getInstance() {
        return instance == null ? (instance = new Payment()) : instance;
    }

    public void purchase(TextInput[] fields, String title, String unit, MenuItem submit) {
        this.fields = fields;
        this.title = title;
        this.unit = unit;
        this.focus = 0;
        // The first field starts below the title. Each later one sits its predecessor's height
        // plus 5 pixels lower; for example, with lineHeight 12 and 20-pixel fields, y runs 44, 69,
        // 94.
        int y = 20 + 2 * BaseScreen.lineHeight;
        for (int i = 0; i < fields.length; ++i) {
            fields[i].x = 15;
            fields[i].width = PuaruVN.app.width - 30;
            fields[i].y = y;
            fields[i].setFocus(i == 0);
            y += fields[i].height + 5;
        }
        this.leftButton = submit;
        this.rightButton = new MenuItem(Texts.cancelLabel, this);
        this.centerButton = fields.length > 0 ? fields[0].createButton() : null;
        // Once it is the active popup, the canvas routes input to it whenever no choice popup is
        // open.
        PuaruVN.app.activePopup = this;
    }

    public void execute() {
        PuaruVN.app.currentPayment = null;
        PuaruVN.app.closeDialog();
    }

    public void handleInput() {
        // the arrows move; the digits 2 and 8 are typed
        int move = PuaruVN.app.typedKey >= 0 ? 0 : PuaruVN.app.isKeyDown(2) ? -1 : PuaruVN.app.isKeyDown(8) ? 1 : 0;
        // Focus only moves when a field exists; with no fields the modulo below would divide by
        // zero.
        if (move != 0 && this.fields.length > 0) {
            this.fields[this.focus].setFocus(false);
            // Adding length keeps the index non-negative, so it wraps. With 3 fields, focus 0 and
            // move -1 give (0 - 1 + 3) % 3 = 2.
            this.focus = (this.focus + move + this.fields.length) % this.fields.length;
            this.fields[this.focus].setFocus(true);
            // The centre button follows the focused field, so it acts on the field now being
            // edited.
            this.centerButton = this.fields[this.focus].createButton();
        }
        for (int i = 0; i < this.fields.length; ++i) {
            this.fields[i].update();
        }
        super.handleInput();
    }

    public void paint(Graphics g) {
        PuaruVN.app.commandBar.drawPanel(g, 5, 10, PuaruVN.app.width - 10, PuaruVN.app.buttons[0].y - 15, 0);
        PuaruVN.app.textRenderer.drawText(g, this.title + " (" + this.unit + ")", PuaruVN.app.centerX, 15, 2);
        for (int i = 0; i < this.fields.length; ++i) {
            this.fields[i].paint(g);
        }
        super.paint(g);
    }
}
