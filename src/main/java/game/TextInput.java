/*
 * A text field drawn on the canvas: update passes the app's typed key to handleKey each frame,
 * paint draws the text with a blinking cursor clipped to the box, and execute swaps in a device
 * TextBox whose command copies its string back and restores the game view. Kind 1 masks the text
 * in both places.
 */
package game;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import game.main.GameMidlet;

/**
 * A text field drawn on the canvas. Number keys type digits and * deletes; its button opens the
 * device's text editor on the text. Kind 1 hides the text as a password.
 */
public final class TextInput implements MenuAction, CommandListener {
    public static boolean restoreKeyboard;
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean disabled;
    public boolean showBorder = true;
    private boolean visible = true;
    private boolean focused;
    private int lines = 1;
    private int kind;
    private int firstChar;
    private int blink;
    private String text = "";
    private MenuItem button;
    private TextBox editor;
    private final Command okCommand = new Command(Texts.okLabel, Command.OK, 1);

    static { Static.regClass(56); cinitclone(); }

    public static void cinitclone() {
        restoreKeyboard = false;
    }

    public TextInput() {
        layout();
    }

    public void setText(String text) {
        this.text = text;
        this.firstChar = 0;
    }

    public String getText() {
        return this.text;
    }

    /**
     * A field of fewer than no lines (-1) is not shown; a shown one takes the keypad's digits.
     */
    public void setLines(int lines) {
        // Lines below 1 are stored as 1 for the height, while visible tests the value given, so 0
        // still shows a one-line field and -1 hides it.
        this.lines = lines < 1 ? 1 : lines;
        this.visible = lines >= 0;
        this.focused = this.visible;
        layout();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setFocus(boolean focused) {
        this.focused = focused;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void layout() {
        // Example: two lines with a line height of 12 give 2 * 12 + 6 = 30 pixels.
        this.height = this.lines * BaseScreen.lineHeight + 6;
    }

    public void handleKey(int key) {
        if (this.disabled) {
            return;
        }
        // Keys 0 to 9 append their digit and key 10 removes the last character; removing from
        // empty text does nothing.
        if (key >= 0 && key <= 9) {
            this.text += (char) ('0' + key);
        } else if (key == 10 && this.text.length() > 0) {
            this.text = this.text.substring(0, this.text.length() - 1);
        }
    }

    /**
     * Typing on the keypad while the field has focus. A typed digit is used up, so that 5 (which
     * is also fire) types without pressing the screen's button too.
     */
    public void update() {
        ++this.blink;
        int key = PuaruVN.app.typedKey;
        if (this.focused && this.visible && key >= 0) {
            handleKey(key);
            PuaruVN.app.keys[key] = false;
        }
    }

    public void scroll(int direction) {
        this.firstChar += direction;
        // Clamps firstChar to the range 0 through the text length.
        if (this.firstChar < 0 || this.firstChar > this.text.length()) {
            this.firstChar = this.firstChar < 0 ? 0 : this.text.length();
        }
    }

    public boolean isComplete() {
        return this.text.length() > 0;
    }

    public MenuItem getSelection() {
        return createButton();
    }

    /**
     * The button that opens the editor.
     */
    public MenuItem createButton() {
        if (this.button == null) {
            this.button = new MenuItem(Texts.optionLabel, this);
        }
        return this.button;
    }

    public void execute() {
        if (!this.disabled) {
            // The editor takes at most 256 characters and starts with the current text.
            this.editor = new TextBox(null, this.text, 256, this.kind == 1 ? TextField.PASSWORD : TextField.ANY);
            this.editor.addCommand(this.okCommand);
            this.editor.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(this.editor);
        }
    }

    public void commandAction(Command command, Displayable displayable) {
        // Any command on the editor takes its text, and setText also resets the scroll to the
        // first character.
        setText(this.editor.getString());
        Display.getDisplay(GameMidlet.instance).setCurrent(PuaruVN.Game.view);
    }

    public void paint(Graphics g) {
        if (!this.visible) {
            return;
        }
        if (this.showBorder) {
            g.setColor(0x8C5A2B);
            g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        }
        String shown = this.text;
        if (this.kind == 1) {
            StringBuffer stars = new StringBuffer();
            for (int i = 0; i < shown.length(); ++i) {
                stars.append('*');
            }
            shown = stars.toString();
        }
        // blink counts update calls, so the cursor shows for five frames and hides for the next
        // five.
        if (this.focused && this.blink / 5 % 2 == 0) {
            shown += "|";
        }
        // The clip keeps the text within a two-pixel margin on each side.
        g.setClip(this.x + 2, this.y, this.width - 4, this.height);
        // If firstChar is at or past the end of the shown text, the whole text is drawn from its
        // start.
        PuaruVN.app.textRenderer.drawText(g, shown.substring(this.firstChar < shown.length() ? this.firstChar : 0), this.x + 3, this.y + 3, 0);
        PuaruVN.app.drawBars(g);
    }

    public static void clears() {
        restoreKeyboard = false;
    }
}
