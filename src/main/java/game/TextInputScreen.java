/*
 * Holds one TextInput box with two soft buttons, commands 0 and 1, plus the box's own centre
 * button. requestInput feeds a key to the box and, when that leaves text, stores the listener and
 * sets submitted. Command 1 hands the text to the listener, empties the box and clears submitted.
 * Each frame, handleInput updates the box and runs the word filter. With
 * LevelSelectScreen.layoutReady set, the buttons are drawn and handled in that screen's style.
 */
package game;

import javax.microedition.lcdui.Graphics;

/**
 * Input box docked above the bottom bar. While submitted is set, BaseScreen.activate sends button
 * presses to this screen's onCommand instead of its own.
 */
public final class TextInputScreen extends BaseScreen {
    public static TextInputScreen instance;
    public TextInput textBox;
    public static boolean submitted;
    public StringListener callback;
    private long lastSubmitTime;

    static { Static.regClass(85); cinitclone(); }

    public static void cinitclone() {
        submitted = false;
    }

    public final void onCommand(int command, int param) {
        switch (command) {
            // Empties the box, ends the submitted state and keeps focus in the box.
            case 0:
                this.textBox.setText("");
                submitted = false;
                this.textBox.setFocus(true);
                break;
            case 1:
                long now;
                // ignore repeated submits within two seconds
                if ((now = System.currentTimeMillis()) - this.lastSubmitTime < 2000L) {
                    return;
                }

                // lastSubmitTime advances only when a listener is set, so without one this command
                // does nothing.
                if (this.callback != null) {
                    this.callback.accept(this.textBox.getText());
                    this.textBox.setText("");
                    submitted = false;
                    this.textBox.setFocus(true);
                    this.lastSubmitTime = now;
                }
        }

    }

    protected TextInputScreen() {
        this.leftButton = new MenuItem(Texts.clearLabel, 0);
        this.rightButton = new MenuItem(Texts.sendLabel, 1);
        this.textBox = new TextInput();
        this.textBox.showBorder = false;
        this.textBox.setFocus(true);
        // layoutTextBox sets the width and y first so that x can centre the box; a width of screen
        // width minus 10 leaves 5 pixels on each side.
        this.layoutTextBox();
        this.textBox.x = (PuaruVN.app.width - this.textBox.width) / 2;
        this.textBox.layout();
        this.centerButton = this.textBox.createButton();
    }

    public final void layoutTextBox() {
        // The box sits 5 pixels above the bottom bar, raised by 2 times scale more in the level
        // select layout.
        this.textBox.y = PuaruVN.app.height - PuaruVN.app.topBarHeight - this.textBox.height - 5;
        if (LevelSelectScreen.layoutReady) {
            this.textBox.y -= 2 * BaseScreen.scale;
        }

        this.textBox.width = PuaruVN.app.width - 10;
    }

    public static TextInputScreen getInstance() {
        return instance == null ? (instance = new TextInputScreen()) : instance;
    }

    public final void requestInput(int category, StringListener callback) {
        if (PuaruVN.app.textInput == null) {
            this.textBox.handleKey(category);
            // Only a key that leaves text in the box stores the listener and sets submitted; the
            // box is repositioned either way.
            if (!this.textBox.getText().equals("")) {
                this.callback = callback;
                submitted = true;
            }

            this.layoutTextBox();
        }

    }

    public final void handleInput() {
        this.textBox.update();
        // When WordFilter has entries, the box text is rewritten through it every frame.
        if (WordFilter.count > 0) {
            this.textBox.setText(WordFilter.apply(this.textBox.getText()));
        }

        if (LevelSelectScreen.layoutReady && PuaruVN.app.mode != 0) {
            PuaruVN.app.commandBar.handleButtons(this.leftButton, this.rightButton, this.centerButton);
        } else {
            super.handleInput();
        }
    }

    public final void paint(Graphics graphics) {
        if (LevelSelectScreen.layoutReady) {
            LevelSelectScreen.paintMenu(graphics, this.leftButton, this.rightButton, this.centerButton);
        } else {
            super.paint(graphics);
        }

        this.textBox.paint(graphics);
    }

    public static void clears() {
        instance = null;
        submitted = false;
    }
}
