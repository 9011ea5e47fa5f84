/*
 * Common screen behaviour. Three soft buttons (left, right, centre) are held as MenuItem fields,
 * drawn by paint and fired from touch or keys in handleInput. Every press ends in activate.
 * handleInput also owns two corner touch zones that toggle Settings.fullScreen. Subclasses
 * override the empty hooks such as update, onCommand and onKey.
 */
package game;

import game.main.GameMidlet;

import javax.microedition.lcdui.Graphics;

public class BaseScreen {
    public static int scale;
    public static int auxCounter;
    public static int auxIndex;
    public MenuItem leftButton;
    public MenuItem rightButton;
    public MenuItem centerButton;
    public static byte textLineHeight;
    public static byte barLineHeight;
    public static byte lineHeight;
    public static byte flagsByte;
    public boolean paused;
    public static boolean wasMuted;

    static { Static.regClass(78); cinitclone(); }

    public static void cinitclone() {
        scale = 1;
        wasMuted = false;
    }

    public void onHide() {
    }

    public void onEvent(int event) {
    }

    public void paint(Graphics graphics) {
        PuaruVN.app.drawBars(graphics);
        PuaruVN.app.commandBar.drawButtons(graphics, this.leftButton, this.rightButton, this.centerButton);
    }

    public void onDrag(int x, int y) {
    }

    public void onKey(int key) {
    }

    public void onCommand(int command, int param) {
    }

    /**
     * A null item does nothing. Otherwise the press and tap flags and the touch state are cleared
     * first, so activate runs with no touch still pending.
     */
    private void navigate(MenuItem item) {
        if (item != null) {
            PuaruVN.app.pressed = false;
            PuaruVN.app.tapped = false;
            PuaruVN.app.resetTouch();
            this.activate(item);
        }
    }

    public void update() {
    }

    public void handleInput() {
        if (PuaruVN.app.tapped) {
            // The hit zone is the bottom bar: full width, from the first button's y, for
            // topBarHeight pixels. commandBar.pressedButton says which of the three buttons was
            // hit, and buttons fire this way only in mode 0.
            if (PuaruVN.app.touchedRegion(0, PuaruVN.app.buttons[0].y, PuaruVN.app.width - 1, PuaruVN.app.topBarHeight)) {
                switch(PuaruVN.app.commandBar.pressedButton()) {
                    case 0:
                        if (PuaruVN.app.mode == 0) {
                            this.navigate(this.leftButton);
                        }
                        break;
                    case 1:
                        if (PuaruVN.app.mode == 0) {
                            this.navigate(this.rightButton);
                        }
                        break;
                    case 2:
                        if (PuaruVN.app.mode == 0) {
                            this.navigate(this.centerButton);
                        }
                }
            }

            if (PuaruVN.app.consumeTap()) {
                // The top-left square, 50 pixels times scale, toggles full screen. Entering full
                // screen parks TextInput.restoreKeyboard in wasMuted; leaving it sets the flag
                // back if it had been parked.
                if (PuaruVN.app.touchedRegion(0, 0, 50 * scale, 50 * scale)) {
                    if (!Settings.fullScreen) {
                        if (TextInput.restoreKeyboard) {
                            wasMuted = true;
                            TextInput.restoreKeyboard = false;
                        }
                    } else if (wasMuted) {
                        TextInput.restoreKeyboard = true;
                    }

                    Settings.fullScreen = !Settings.fullScreen;
                    PuaruVN.app.view.sizeChanged(0, 0);
                    PuaruVN.app.tapped = false;
                }

                // This applies only on platform 9. A second square next to the first toggles full
                // screen together with options slot 4 and the docked input box. Turning it on
                // shows the box and, on the GameState screen, routes input to GameState and sets
                // submitted; turning it off clears submitted there.
                if (GameMidlet.platform == 9 && PuaruVN.app.touchedRegion(50, 0, 50 * scale, 50 * scale)) {
                    if (!Settings.fullScreen) {
                        Settings.fullScreen = true;
                        Settings.getInstance().options[4] = 1;
                        PuaruVN.app.view.relayout();
                        TextInputScreen.getInstance().textBox.setVisible(true);
                        if (PuaruVN.app.currentScreen == GameState.getInstance()) {
                            TextInputScreen.getInstance().callback = GameState.getInstance();
                            TextInputScreen.submitted = true;
                        }
                    } else {
                        Settings.fullScreen = false;
                        Settings.getInstance().options[4] = 0;
                        PuaruVN.app.view.relayout();
                        if (PuaruVN.app.currentScreen == GameState.getInstance()) {
                            TextInputScreen.submitted = false;
                        }
                    }

                    PuaruVN.app.tapped = false;
                }
            }
        }

        // Key code 5 fires the right button. Without a right button, it fires the left button only
        // when this screen is the app's popup.
        if (PuaruVN.app.isKeyDown(5)) {
            if (this.rightButton != null) {
                PuaruVN.app.resetTouch();
                this.activate(this.rightButton);
                return;
            }

            if (PuaruVN.app.popup == this) {
                this.activate(this.leftButton);
                return;
            }
        } else {
            if (PuaruVN.app.isKeyDown(12)) {
                this.activate(this.leftButton);
                return;
            }

            // In simple-input mode a latched key 13 also fires the centre button, and the latch is
            // cleared so it fires only once.
            if (PuaruVN.app.simpleInput) {
                if (PuaruVN.app.isKeyDown(13) || PuaruVN.app.keysLatched[13]) {
                    PuaruVN.app.keysLatched[13] = false;
                    this.activate(this.centerButton);
                    return;
                }
            } else if (PuaruVN.app.isKeyDown(13)) {
                this.activate(this.centerButton);
            }
        }

    }

    /**
     * Precedence is the item's own action, then its panel, then the docked input screen while
     * submitted is set, then this screen's onCommand. Example: an item with no action or panel,
     * pressed while TextInputScreen.submitted is set, goes to TextInputScreen.onCommand(category,
     * param). A panel item passes its category to the panel's onKey.
     */
    public final void activate(MenuItem item) {
        if (item != null) {
            if (item.action != null) {
                item.action.execute();
            } else if (item.panel != null) {
                item.panel.onKey(item.category);
            } else if (TextInputScreen.submitted) {
                TextInputScreen.getInstance().onCommand(item.category, item.param);
            } else {
                this.onCommand(item.category, item.param);
            }
        }

    }

    /**
     * Zeroes the statics, scale included; cinitclone is the call that sets scale back to 1.
     */
    public static void clears() {
        scale = 0;
        auxCounter = 0;
        auxIndex = 0;
        textLineHeight = 0;
        barLineHeight = 0;
        lineHeight = 0;
        flagsByte = 0;
        wasMuted = false;
    }
}
