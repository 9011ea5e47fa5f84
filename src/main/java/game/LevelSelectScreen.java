/*
 * Game selection screen: a grid of game icons, four per row, with names underneath and a highlight
 * on the selected one, chosen by keys or touch. show loads the images once and computes the grid.
 * update runs the delayed tap selection and the horizontal scroll physics, and handleInput turns
 * keys and touch into selection and scroll changes. The scroll values and layout flags are static,
 * so every instance shares them; getInstance hands out one lazily created instance.
 */
package game;

import game.main.GameMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LevelSelectScreen extends AbstractScreen {
    public static LevelSelectScreen instance;
    private MenuItem selectButton;
    private int selectedIndex = 0;
    private int gridX;
    private int gridY;
    private int cellWidth;
    private int cellHeight;
    private int columns;
    private int itemSize;
    /**
     * Icon strip. Its frame count limits key navigation, and a null value tells show that the
     * images must be loaded again.
     */
    private static ActionHandler iconSprite;
    /**
     * Horizontal scroll in pixels. scrollX is what gets drawn, scrollTarget is where the spring in
     * update pulls it, scrollVelocity carries the fraction left between frames, and maxScroll is
     * the largest in-range value.
     */
    private static int scrollTarget;
    private static int scrollX;
    private static int scrollVelocity;
    private static int scrollAccel;
    private static int maxScroll;
    /**
     * layoutReady switches TextInputScreen and restoreLayout to this screen's layout. A false
     * scrollEnabled marks a held, unmoved touch, which lets release fire the selection and keeps
     * the highlight drawn.
     */
    public static boolean layoutReady;
    private static boolean scrollEnabled;
    private static Image selectImage;
    public static int lastAction;
    /**
     * Touch tracking: start position and scroll, frame counters for timing presses and flings, and
     * the last sampled x for fling speed.
     */
    private int touchStartScroll = 0;
    private int scrollSpeed;
    private int lastTouchX;
    /**
     * Counts the updates left until a quick tap selects the item; 0 means none is pending.
     */
    private int snapTimer;
    private int frameCount;
    private int touchStartFrame;
    private int lastTouchFrame;
    private boolean touchActive = false;
    private int touchStartX;
    private int bounceSpeed = 2;
    private int bounceVelocity = 0;
    private int bounceOffset = -40;
    private int bounceDirection = 1;

    static { Static.regClass(73); cinitclone(); }

    public static void cinitclone() {
        layoutReady = true;
        lastAction = 0;
    }

    public static void releaseImages() {
        iconSprite = null;
        selectImage = null;
        SplashScreen.logoImage = null;
    }

    public static LevelSelectScreen getInstance() {
        return instance == null ? (instance = new LevelSelectScreen()) : instance;
    }

    public final void show() {
        this.state = 2;
        PuaruVN.app.popup = null;
        PuaruVN.app.resetTouch();
        // Images are loaded only when none are held; releaseImages and clears set iconSprite to
        // null to force a reload here.
        if (iconSprite == null) {
            Resources.open(Texts.resourcePack);
            ActionHandler.load("up", 13 * BaseScreen.scale, 11 * BaseScreen.scale);
            Resources.close();

            try {
                int size = 70 * BaseScreen.scale;
                // Mode 0 uses fixed 40-pixel icons whatever the scale.
                if (PuaruVN.app.mode == 0) {
                    size = 40;
                }

                iconSprite = new ActionHandler(Image.createImage(Texts.basePath() + "/on/iconGame0.on"), size, size);
                selectImage = Image.createImage(Texts.basePath() + "/on/select.on");
                if (SplashScreen.logoImage == null) {
                    SplashScreen.logoImage = Image.createImage(Texts.basePath() + "/on/logo.on");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        super.show();
        // gridY is the centre of the first icon row, one text line above the middle of the area.
        this.gridY = PuaruVN.app.areaHeight / 2 - BaseScreen.lineHeight;
        this.columns = 4;
        this.itemSize = 70 * BaseScreen.scale;
        if (PuaruVN.app.mode == 0) {
            this.itemSize = 40;
        }

        // Cells are a quarter of the width, capped at 100 pixels times scale.
        this.cellWidth = PuaruVN.app.width / this.columns;
        if (this.cellWidth > 100 * BaseScreen.scale) {
            this.cellWidth = 100 * BaseScreen.scale;
        }

        // A row is the icon height, plus one text line for the name, plus a gap of 5 times scale.
        this.cellHeight = iconSprite.tileHeight + BaseScreen.lineHeight + 5 * BaseScreen.scale;
        // gridX is the centre x of the first column, with the grid centred on screen. Example:
        // width 480 and scale 1 give cellWidth 100, gridX = (480 - 400) / 2 + 50 = 90, and
        // maxScroll = 400 - 480, which clamps to 0.
        this.gridX = (PuaruVN.app.width - this.columns * this.cellWidth) / 2 + this.cellWidth / 2;
        maxScroll = this.columns * this.cellWidth - PuaruVN.app.width;
        if (maxScroll < 0) {
            maxScroll = 0;
        }

        updateLayout();
        if (PuaruVN.app.layoutPhase == 0) {
            PuaruVN.app.layoutPhase = 1;
        }

        scrollEnabled = true;
        layoutReady = true;
    }

    /**
     * Sets the bottom bar height (topMargin, or one bar line plus 5 in mode 0), gives the rest of
     * the view's height to the area, and moves the three soft buttons to the top of that bar.
     */
    private static void updateLayout() {
        PuaruVN.app.topBarHeight = AbstractScreen.topMargin;
        if (PuaruVN.app.mode == 0) {
            PuaruVN.app.topBarHeight = BaseScreen.barLineHeight + 5;
        }

        PuaruVN.app.areaHeight = ((Displayable)PuaruVN.app.view).getHeight() - PuaruVN.app.topBarHeight;

        for (int i = 0; i < 3; ++i) {
            PuaruVN.app.buttons[i].y = PuaruVN.app.height - PuaruVN.app.topBarHeight;
        }
    }

    public final void onCommand(int command, int param) {
        Service connection;
        switch (command) {
            case 0:
                // Indices 0 to 3 start a game: loading begins, the chat service is asked to enter
                // with argument 3, and the chosen index is stored as GameState.selectedGame. Index
                // 4 opens the info dialog; any other index does nothing.
                switch (this.selectedIndex) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        byte game = (byte)this.selectedIndex;
                        PuaruVN.app.startLoading();
                        ChatService.getInstance().enterGame(3);
                        GameState.selectedGame = game;
                        return;
                    case 4:
                        InfoDialog.getInstance().show();
                        return;
                    default:
                        return;
                }
            case 1:
                lastAction = 1;
                // The panel is disabled before the request goes out, and the request is flushed at
                // once. Without a connection the MIDlet ends at once; with one, it ends when the
                // server has let the player go and closed it (Account.leave).
                Panel.getInstance().enabled = false;
                if (!Network.getInstance().connected && !Network.getInstance().connecting) {
                    GameMidlet.exit();
                    return;
                }
                (connection = ChatService.getInstance()).startMessage((byte)-96);
                connection.sendMessage();
                PuaruVN.app.startLoading();
                return;
            case 2:
                // Asks the chat service for the top list and starts the loading display.
                ChatService.getInstance().requestTop(1);
                PuaruVN.app.startLoading();
                return;
            case 3:
                this.fireSelection();
            default:
        }
    }

    /**
     * Commands: centre 1 (same as back), left 2, and in mode 0 only a right button with command 3,
     * which calls fireSelection.
     */
    public LevelSelectScreen() {
        this.selectButton = new MenuItem(Texts.selectLabel, 0);
        this.centerButton = new MenuItem(Texts.exitLabel, 1);
        this.leftButton = new MenuItem("Top", 2);
        if (PuaruVN.app.mode == 0) {
            this.rightButton = new MenuItem(Texts.selectLabel, 3);
        }

    }

    public final void onBack() {
        // Back acts like the centre exit button: command 1, with a parameter that onCommand
        // ignores.
        this.onCommand(1, -1);
    }

    /**
     * selectButton carries command 0, so activating it runs the case 0 selection for selectedIndex,
     * unless activate routes it elsewhere first.
     */
    private void fireSelection() {
        scrollEnabled = true;
        this.selectButton.activate();
    }

    public final void update() {
        // A quick tap arms snapTimer. The selection fires when the timer reaches 0, unless the
        // Panel screen is current, in which case it is dropped.
        if (this.snapTimer > 0) {
            --this.snapTimer;
            if (this.snapTimer == 0 && PuaruVN.app.currentScreen != Panel.instance) {
                this.fireSelection();
            }
        }

        // inertial scrolling, damped harder past the edges
        if (this.scrollSpeed != 0) {
            // Out of range, the speed is capped at ±500, loses a fifth per update, and stops once
            // |speed / 10| is at most 10, that is below 110. Example: a speed of 800 is capped to
            // 500, then cut to 400 before the move.
            if (scrollX < 0 || scrollX > maxScroll) {
                if (this.scrollSpeed > 500) {
                    this.scrollSpeed = 500;
                } else if (this.scrollSpeed < -500) {
                    this.scrollSpeed = -500;
                }

                this.scrollSpeed -= this.scrollSpeed / 5;
                if (MathUtil.abs(this.scrollSpeed / 10) <= 10) {
                    this.scrollSpeed = 0;
                }
            }

            // scrollTarget moves with scrollX, so the spring below stays idle while coasting; then
            // the speed loses a twentieth. Example in range: speed 300 moves 20 pixels and drops
            // to 285.
            scrollTarget = scrollX += this.scrollSpeed / 15;
            this.scrollSpeed -= this.scrollSpeed / 20;
        } else if (scrollX < 0) {
            scrollTarget = 0;
        } else if (scrollX > maxScroll) {
            scrollTarget = maxScroll;
        }

        if (scrollX != scrollTarget) {
            // A spring toward the target, in sixteenths of a pixel. The acceleration is four times
            // the gap, the whole pixels of the velocity are applied, and only the low four bits
            // are kept. Example: a gap of 10 from rest gives velocity 40, a 2-pixel move and 8
            // left over.
            scrollAccel = scrollTarget - scrollX << 2;
            scrollVelocity += scrollAccel;
            scrollX += scrollVelocity >> 4;
            scrollVelocity &= 15;
        }

        if (this.bounceVelocity >= 0) {
            this.bounceOffset += this.bounceDirection * this.bounceVelocity;
            this.bounceVelocity += this.bounceDirection * this.bounceSpeed;
            if (this.bounceVelocity <= 0) {
                this.bounceDirection = -this.bounceDirection;
            }

            if (this.bounceOffset > 0) {
                this.bounceDirection = -this.bounceDirection;
                this.bounceVelocity -= 2 * this.bounceSpeed;
            }
        }

    }

    public final void handleInput() {
        ++this.frameCount;
        // Keys 4 and 6 step one column within the row, and keys 2 and 8 step one row; keys 6 and 8
        // stop at the last icon frame. Example: with 10 icons, index 5 and key 8 give 5/4 = 1 <
        // 10/4 = 2 and 9 < 10, so 9; from 9 the selection stays.
        if (PuaruVN.app.isKeyDown(4)) {
            if (this.selectedIndex % this.columns > 0) {
                --this.selectedIndex;
            }
        } else if (PuaruVN.app.isKeyDown(6)) {
            if (this.selectedIndex < iconSprite.frameCount - 1 && this.selectedIndex % this.columns < this.columns - 1) {
                ++this.selectedIndex;
            }
        } else if (PuaruVN.app.isKeyDown(2)) {
            if (this.selectedIndex / this.columns > 0) {
                this.selectedIndex -= this.columns;
            }
        } else if (PuaruVN.app.isKeyDown(8) && this.selectedIndex / this.columns < iconSprite.frameCount / this.columns && this.selectedIndex + this.columns < iconSprite.frameCount) {
            this.selectedIndex += this.columns;
        }

        // A press inside any cell's box starts tracking and consumes the press. The box is the
        // icon square centred on the cell, plus the name line and 10 pixels, taken at scroll 0.
        if (PuaruVN.app.pressed) {
            for (int i = 0; i < Texts.gameNames.length; ++i) {
                if (PuaruVN.app.touchedRegion(this.gridX + i % this.columns * this.cellWidth - this.itemSize / 2, this.gridY + i / this.columns * this.cellHeight - this.itemSize / 2, this.itemSize, this.itemSize + BaseScreen.lineHeight + 10)) {
                    this.touchStartX = PuaruVN.app.pressX;
                    this.touchStartFrame = this.frameCount;
                    this.touchStartScroll = scrollX;
                    this.scrollSpeed = 0;
                    PuaruVN.app.pressed = false;
                    this.touchActive = true;
                    break;
                }
            }
        }

        if (this.touchActive) {
            // elapsed counts frames since the press. moveX is the finger's x change since the
            // previous frame, because touchStartX is refreshed every frame.
            int elapsed = this.frameCount - this.touchStartFrame;
            int moveX = this.touchStartX - PuaruVN.app.touchX;
            this.touchStartX = PuaruVN.app.touchX;
            if (PuaruVN.app.dragging) {
                // Every second frame, the finger position is sampled for the fling speed taken on
                // release.
                if (this.frameCount % 2 == 0) {
                    this.lastTouchX = PuaruVN.app.touchX;
                    this.lastTouchFrame = this.frameCount;
                }

                this.scrollSpeed = 0;
                // Strictly inside the range, the content follows the finger one to one. At or past
                // an edge, it moves by half the total drag from the press.
                if (scrollTarget > 0 && scrollTarget < maxScroll) {
                    scrollTarget = this.touchStartScroll + moveX;
                    this.touchStartScroll = scrollTarget;
                } else {
                    scrollTarget = this.touchStartScroll + PuaruVN.app.dragX() / 2;
                }

                scrollX = scrollTarget;
                // During the first 20 frames the touched cell becomes the selection. Example:
                // gridX 30, cellWidth 60, scroll 0 and touchX 100 give column 100 / 60 = 1; gridY
                // 150, cellHeight 60 and touchY 200 give row (200 - 120) / 60 = 1, so index 5,
                // which is then clamped to the name list.
                if (elapsed < 20) {
                    int column = (scrollTarget + PuaruVN.app.touchX - (this.gridX - this.cellWidth / 2)) / this.cellWidth;
                    this.selectedIndex = (PuaruVN.app.touchY - (this.gridY - this.cellWidth / 2)) / this.cellHeight * this.columns + column;
                    if (this.selectedIndex < 0) {
                        this.selectedIndex = 0;
                    }

                    if (this.selectedIndex >= Texts.gameNames.length) {
                        this.selectedIndex = Texts.gameNames.length - 1;
                    }
                }

                // A touch held 4 to 7 frames within 10 times scale pixels is marked as a press by
                // clearing scrollEnabled; larger movement sets it again.
                if (MathUtil.abs(PuaruVN.app.dragY()) < 10 * BaseScreen.scale && MathUtil.abs(PuaruVN.app.dragX()) < 10 * BaseScreen.scale) {
                    if (elapsed > 3 && elapsed < 8) {
                        scrollEnabled = false;
                    }
                } else {
                    scrollEnabled = true;
                }
            }

            if (PuaruVN.app.tapped) {
                // A fling on release needs more than 40 pixels since the last sample, within 20
                // frames, and a target strictly in range. Example: 60 pixels over 2 frames gives
                // speed 300.
                int flingX = this.lastTouchX - PuaruVN.app.touchX;
                int flingFrames = this.frameCount - this.lastTouchFrame;
                if (MathUtil.abs(flingX) > 40 && flingFrames < 20 && scrollTarget > 0 && scrollTarget < maxScroll) {
                    this.scrollSpeed = flingX / flingFrames * 10;
                }

                this.lastTouchFrame = -1;
                // A release without movement either arms snapTimer, when held 4 frames or less, so
                // the selection fires five updates later, or selects at once after a longer hold
                // that cleared scrollEnabled.
                if (MathUtil.abs(PuaruVN.app.dragY()) < 10 * BaseScreen.scale && MathUtil.abs(PuaruVN.app.dragX()) < 10 * BaseScreen.scale) {
                    if (elapsed <= 4) {
                        this.snapTimer = 5;
                        scrollEnabled = false;
                    } else if (!scrollEnabled) {
                        this.fireSelection();
                    }
                }

                this.touchActive = false;
                PuaruVN.app.tapped = false;
            }
        }

        // Outside mode 0 the command bar handles its own button touches; mode 0 uses the shared
        // BaseScreen handling.
        if (PuaruVN.app.mode != 0) {
            PuaruVN.app.commandBar.handleButtons(this.leftButton, this.rightButton, this.centerButton);
        } else {
            super.handleInput();
        }
    }

    public final void paintOverlay(Graphics graphics) {
        PuaruVN.app.commandBar.drawBackground(graphics);
        if (PuaruVN.app.state != 2) {
            // The title sits halfway between the top and the top edge of the first icon row; it is
            // skipped while the app state is 2.
            int titleY = (this.gridY - iconSprite.tileHeight / 2) / 2;
            PuaruVN.app.commandBar.drawTitle(graphics, PuaruVN.app.centerX, titleY);
        }

        // The origin moves to the first cell's centre, shifted left by scrollX, so each cell is
        // drawn at column times cellWidth, row times cellHeight.
        graphics.translate(this.gridX, this.gridY);
        graphics.translate(-scrollX, 0);

        for (int i = 0; i < Texts.gameNames.length; ++i) {
            iconSprite.drawFrame(i, i % this.columns * this.cellWidth, i / this.columns * this.cellHeight, 0, 3, graphics);
            PuaruVN.app.textRenderer.drawText(graphics, Texts.gameNames[i], i % this.columns * this.cellWidth, i / this.columns * this.cellHeight + iconSprite.tileHeight / 2 + 5, 2);
            // The highlight shows unless focus is lost, and is forced on while a held touch has
            // cleared scrollEnabled.
            if (this.selectedIndex == i && (!PuaruVN.app.focusLost || !scrollEnabled)) {
                graphics.drawImage(selectImage, i % this.columns * this.cellWidth, i / this.columns * this.cellHeight, 3);
            }
        }

    }

    public final void paint(Graphics graphics) {
        PuaruVN.app.drawBars(graphics);
        this.paintOverlay(graphics);
        paintMenu(graphics, this.leftButton, this.rightButton, this.centerButton);
        PuaruVN.app.drawBars(graphics);
    }

    public static void paintMenu(Graphics graphics, MenuItem left, MenuItem right, MenuItem center) {
        PuaruVN.app.drawBars(graphics);
        PuaruVN.app.commandBar.drawFooter(graphics);
        // Soft buttons are drawn only when there is no popup, or when the info dialog is the
        // active popup.
        if (PuaruVN.app.popup == null && (PuaruVN.app.activePopup == null || PuaruVN.app.activePopup == InfoDialog.instance)) {
            PuaruVN.app.commandBar.drawButtons(graphics, left, right, center);
        }

    }

    public static void restoreLayout() {
        // Only while layoutReady is set: leaves full screen, clears options slot 4, relays out the
        // view and recomputes this screen's bars.
        if (layoutReady && Settings.fullScreen) {
            Settings.fullScreen = false;
            Settings.getInstance().options[4] = 0;
            PuaruVN.app.view.relayout();
            updateLayout();
        }

    }

    /**
     * Unlike cinitclone, this leaves layoutReady false.
     */
    public static void clears() {
        instance = null;
        iconSprite = null;
        scrollTarget = 0;
        scrollX = 0;
        scrollVelocity = 0;
        scrollAccel = 0;
        maxScroll = 0;
        layoutReady = false;
        scrollEnabled = false;
        selectImage = null;
        lastAction = 0;
    }
}
