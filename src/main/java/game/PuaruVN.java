package game;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Holder of the main canvas (#112). The files reach the one canvas as PuaruVN.app, PuaruVN.canvas
 * and PuaruVN.game, and its statics through the type names Game, Controller and GameUi.
 */
public final class PuaruVN {
    /**
     * All three point to the one canvas, set in its constructor; they are null until then.
     */
    public static Game app;
    public static Game canvas;
    public static Game game;

    private PuaruVN() {
    }

    /**
     * A point on the screen: the soft-button strip and the version label.
     */
    public static final class Spot {
        public int x;
        public int y;
        public int anchor;
    }

    /**
     * The main canvas: screen size, current screen, popups, fonts, key and pointer state and
     * message boxes. Its state is static, so Controller and GameUi see the same values.
     */
    public static class Game extends Canvas implements Runnable {
        /** The canvas itself, as the displayable that screens show and relayout. */
        public static Game view;
        public static long start;
        public static int interval;
        private static boolean running;

        public static int width;
        public static int height;
        public static int centerX;
        public static int halfHeight;
        public static int areaHeight;
        public static int topBarHeight;
        public static int mode;
        public static int state;
        public static int layoutPhase;
        public static boolean simpleInput;
        public static boolean focusLost;
        public static boolean firstLogin;
        public static Spot[] buttons;
        public static Spot versionPos;

        public static BaseScreen currentScreen;
        public static ChoiceListPopup popup;
        public static BaseScreen activePopup;
        public static MessagePopup inputDialog;
        public static TextInput textInput;
        public static Payment currentPayment;
        public static Hint hint;
        public static Viewport list;
        public static Vector pendingList;
        public static int pendingCount;
        private static boolean loading;
        private static int loadingTick;

        public static TextRenderer textRenderer;
        public static ScreenFrame commandBar;
        /** The item of the mod's menus that goes back to its root menu. */
        public static MenuItem backItem;

        public static boolean[] keys;
        public static boolean[] keysLatched;
        /** The digit or star key pressed this frame, as its key index, for a text field; -1 if none. */
        public static int typedKey;
        public static boolean pressed;
        public static boolean tapped;
        public static boolean dragging;
        public static int pressX;
        public static int pressY;
        public static int touchX;
        public static int touchY;
        private static boolean released;

        private static final MenuAction CLOSE = new MenuAction() {
            public void execute() {
                closeDialog();
            }
        };

        static { Static.regClass(112); cinitclone(); }

        public static void cinitclone() {
            // 50 ms a frame, about 20 frames a second, before the game speed delay is added.
            interval = 50;
            // 20 slots: digits 0 to 9 at their own index, star 10, pound 11, soft keys 12 and 13;
            // the arrows share 2, 4, 6 and 8, and fire shares 5.
            keys = new boolean[20];
            keysLatched = new boolean[20];
            typedKey = -1;
            buttons = new Spot[] { new Spot(), new Spot(), new Spot() };
            versionPos = new Spot();
            pendingList = new Vector();
            list = new Viewport();
            firstLogin = true;
            // Built when the class is set up, so Texts.backLabel is read at that moment.
            backItem = new MenuItem(Texts.backLabel, new ModMenu());
        }

        public Game() {
            // Set before anything below reads app or view.
            view = this;
            app = canvas = game = this;
            textRenderer = new SystemFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0);
            commandBar = new ScreenFrame();
            inputDialog = new MessagePopup();
            int fontHeight = textRenderer.getLineHeight();
            // All three line heights take the one font's height.
            BaseScreen.lineHeight = (byte) fontHeight;
            BaseScreen.textLineHeight = (byte) fontHeight;
            BaseScreen.barLineHeight = (byte) fontHeight;
            // Set before relayout, which reads topMargin as the top bar height.
            AbstractScreen.topMargin = fontHeight + 10;
            setFullScreenMode(true);
            relayout();
        }

        /**
         * Takes the canvas size again: screen mode, areas, the soft-button strip and the version
         * label.
         */
        public void relayout() {
            width = getWidth();
            height = getHeight();
            centerX = width / 2;
            halfHeight = height / 2;
            // mode 0: screens too narrow for four 70-pixel icons, driven by keys and soft keys
            mode = width < 320 ? 0 : 1;
            topBarHeight = AbstractScreen.topMargin;
            areaHeight = height - topBarHeight;
            for (int i = 0; i < buttons.length; ++i) {
                // Only y is set here, the same for all three spots.
                buttons[i].y = height - topBarHeight;
            }
            versionPos.x = width - 2;
            versionPos.y = 2;
            versionPos.anchor = 1;
        }

        public void sizeChanged(int w, int h) {
            relayout();
        }

        protected void showNotify() {
            focusLost = false;
        }

        protected void hideNotify() {
            focusLost = true;
        }

        /**
         * The frame loop: one update of the screens, then a paint, every interval milliseconds and
         * the game speed setting's.
         */
        public void run() {
            start = System.currentTimeMillis();
            running = true;
            while (running) {
                long frameStart = System.currentTimeMillis();
                try {
                    step();
                } catch (RuntimeException e) {
                    // a fault of a screen or menu action (a typed id that is no number) ends its
                    // frame, not the loop; that frame's input is dropped
                    e.printStackTrace();
                    // Clears keys, touch and the spinner so the failed frame's input is not seen
                    // again.
                    resetScene();
                    typedKey = -1;
                }
                repaint();
                serviceRepaints();
                // the mod's game speed setting slows each frame by its milliseconds
                long wait = interval + ThreadUtil.frameDelay - (System.currentTimeMillis() - frameStart);
                try {
                    // At least 1 ms, so a frame that overran still yields to other threads.
                    Thread.sleep(wait > 1 ? wait : 1);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop.
                    running = false;
                }
            }
        }

        public void stop() {
            running = false;
        }

        /**
         * The screen animates every frame; input goes to the topmost of choice popup, message
         * popup and screen. A press, release or key lasts one frame; the pointer counts as down
         * until the end of the frame that sees its release, so a quick tap is also seen down.
         */
        private synchronized void step() {
            // The screen updates even while a popup takes the input, so it keeps animating.
            if (currentScreen != null) {
                currentScreen.update();
            }
            if (popup != null) {
                popup.tick();
                popup.update();
                // tick or update may close the popup, so it is checked again before it takes
                // input.
                if (popup != null) {
                    popup.handleInput();
                }
            } else if (activePopup != null) {
                activePopup.update();
                activePopup.handleInput();
            } else if (currentScreen != null) {
                currentScreen.handleInput();
            }
            // Cleared after handling, so a press is seen in one frame only; keysLatched keeps held
            // keys.
            for (int i = 0; i < keys.length; ++i) {
                keys[i] = false;
            }
            typedKey = -1;
            pressed = false;
            tapped = false;
            // dragging ends at the close of the frame that saw the release, so that frame still
            // sees the pointer down.
            if (released) {
                released = false;
                dragging = false;
            }
            ++loadingTick;
        }

        protected synchronized void paint(Graphics g) {
            // Translation and clip are reset between layers, so one layer's offset does not carry
            // over to the next.
            drawBars(g);
            if (currentScreen != null) {
                currentScreen.paint(g);
            }
            drawBars(g);
            if (activePopup != null) {
                activePopup.paint(g);
                drawBars(g);
            }
            if (popup != null) {
                popup.paint(g);
                drawBars(g);
            }
            // The spinner is drawn last, over every layer.
            if (loading) {
                // eight dots turning around the centre
                for (int i = 0; i < 8; ++i) {
                    g.setColor((i + loadingTick) % 8 == 0 ? 0xFFFFFF : 0x808080);
                    // Eight points about 10 pixels from the centre; the white one moves one place
                    // each frame.
                    int dx = new int[] { 0, 7, 10, 7, 0, -7, -10, -7 }[i];
                    int dy = new int[] { -10, -7, 0, 7, 10, 7, 0, -7 }[i];
                    // A 4-pixel square centred on each point.
                    g.fillRect(centerX + dx - 2, halfHeight + dy - 2, 4, 4);
                }
            }
        }

        /**
         * Resets translation and clip to the whole screen.
         */
        public static void drawBars(Graphics g) {
            g.translate(-g.getTranslateX(), -g.getTranslateY());
            g.setClip(0, 0, width, height);
        }

        private static int keyIndex(int keyCode) {
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
                return keyCode - KEY_NUM0;
            }
            switch (keyCode) {
                case KEY_STAR:
                    return 10;
                case KEY_POUND:
                    return 11;
                // -6, -7 and -5 are the codes many phones give for the left, right and centre soft
                // keys; the centre one counts as fire (5).
                case -6:
                    return 12;
                case -7:
                    return 13;
                case -5:
                    return 5;
            }
            // Other codes go by game action, so the arrows land on the keypad's direction digits
            // 2, 4, 6 and 8.
            switch (view.getGameAction(keyCode)) {
                case UP:
                    return 2;
                case DOWN:
                    return 8;
                case LEFT:
                    return 4;
                case RIGHT:
                    return 6;
                case FIRE:
                    return 5;
            }
            // -1: the key is not tracked.
            return -1;
        }

        public synchronized void pressKey(int keyCode) {
            int index = keyIndex(keyCode);
            if (index >= 0) {
                keys[index] = true;
                keysLatched[index] = true;
            }
            // Only digits and star count as typed text; pound, the arrows and soft keys do not.
            if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 || keyCode == KEY_STAR) {
                typedKey = index;
            }
        }

        public synchronized void releaseKey(int keyCode) {
            int index = keyIndex(keyCode);
            if (index >= 0) {
                // Only the latch is cleared; keys[] is cleared at the end of each frame.
                keysLatched[index] = false;
            }
        }

        protected void keyPressed(int keyCode) {
            pressKey(keyCode);
            // AutoClick sees every key code, tracked or not.
            AutoClick.onKey(keyCode);
        }

        protected void keyReleased(int keyCode) {
            releaseKey(keyCode);
        }

        protected synchronized void pointerPressed(int x, int y) {
            pressX = touchX = x;
            pressY = touchY = y;
            pressed = true;
            dragging = true;
        }

        protected synchronized void pointerDragged(int x, int y) {
            touchX = x;
            touchY = y;
        }

        protected synchronized void pointerReleased(int x, int y) {
            touchX = x;
            touchY = y;
            tapped = true;
            released = true;
        }

        public static boolean isKeyDown(int key) {
            // key must be 0 to 19.
            return keys[key];
        }

        public static boolean touchedRegion(int x, int y, int w, int h) {
            // The right and bottom edges are excluded: a region 10 wide at x 0 covers 0 to 9.
            return touchX >= x && touchX < x + w && touchY >= y && touchY < y + h;
        }

        /**
         * True once for a release; the release is used up.
         */
        public static boolean consumeTap() {
            boolean was = tapped;
            tapped = false;
            return was;
        }

        /**
         * Distance the pointer has moved since it went down, positive to the left and up.
         */
        public static int dragX() {
            return pressX - touchX;
        }

        public static int dragY() {
            return pressY - touchY;
        }

        public static void resetTouch() {
            pressed = false;
            tapped = false;
            dragging = false;
            // The press point moves to the current point, so dragX and dragY read 0 until the
            // pointer moves again.
            pressX = touchX;
            pressY = touchY;
        }

        /**
         * Input from the screen being left does not reach the next one.
         */
        public static void resetScene() {
            for (int i = 0; i < keys.length; ++i) {
                keys[i] = false;
                keysLatched[i] = false;
            }
            resetTouch();
            // The spinner stops too.
            loading = false;
        }

        public static void startLoading() {
            loading = true;
        }

        public static void refreshScreen() {
            view.repaint();
        }

        public static void closeDialog() {
            // Closes every popup at once, along with the form and the spinner.
            popup = null;
            activePopup = null;
            currentPayment = null;
            loading = false;
        }

        public static void showMessage(String text) {
            // Each message is a new popup; OK closes it.
            new MessagePopup().showWithCallback(text, CLOSE, -1);
        }

        /**
         * A message whose OK runs action; cancel only closes it.
         */
        public static void showDialog(String text, MenuAction action) {
            new MessagePopup().showWithCallback(text, action, -1);
        }

        public static void showChoices(String title, Vector items) {
            ItemMenu.getInstance().showList(items, 0);
            // ItemMenu.title is static, so all lists share one title, set after the list is shown.
            ItemMenu.title = title;
        }

        /**
         * A menu item without action or panel: the open message popup, or else the current screen,
         * takes its command.
         */
        public static void onMenuSelect(byte command, short param) {
            // The choice popup is not checked here; only the message popup and then the screen
            // are.
            if (activePopup != null) {
                activePopup.onCommand(command, param);
            } else if (currentScreen != null) {
                currentScreen.onCommand(command, param);
            }
        }

        public static void clears() {
            // Keys, fonts and frame settings are kept; backItem stays null until cinitclone runs
            // again.
            currentScreen = null;
            popup = null;
            activePopup = null;
            inputDialog = null;
            textInput = null;
            currentPayment = null;
            hint = null;
            backItem = null;
            pendingCount = 0;
            loading = false;
            pressed = false;
            tapped = false;
            dragging = false;
        }
    }

    /**
     * Screens and menus reach the canvas's statics under this name as well.
     */
    public abstract static class Controller extends Game {
    }

    /**
     * Like Controller, another name through which the canvas's statics are reached.
     */
    public abstract static class GameUi extends Game {
    }
}
