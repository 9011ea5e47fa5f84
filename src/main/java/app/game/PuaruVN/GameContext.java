package app.game.PuaruVN;

import app.game.Action;
import app.game.AutoClickCommand;
import app.game.BaseScreen;
import app.game.Component;
import app.game.Dialog;
import app.game.InputScreen;
import app.game.ItemListMenu;
import app.game.Point;
import app.game.LoadingPopup;
import app.game.MenuItem;
import app.game.MessagePopup;
import app.game.OverlayWindow;
import app.game.Panel;
import app.game.Static;
import app.game.Strings;
import app.game.TextRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The main canvas. It holds the screen metrics, the input state of the current frame, the shared
 * painters and the current screen and popup, and runs the frame loop: input, then animation, then
 * painting.
 */
public final class GameContext extends Canvas implements Runnable {
   /**
    * Set by the constructor. showMessage and step use it, so the canvas must exist before any
    * message is queued.
    */
   public static GameContext canvas;
   public static BaseScreen currentScreen;
   // A popup (item list, list chooser, message prompt) takes the input before the current screen.
   public static Component activePopup;
   public static Object activeDialog;
   public static MessagePopup popup;
   // The last row of the mod's menus: back to the map's menu (its command 0).
   public static MenuItem backItem;
   public static OverlayWindow hintWindow;
   public static boolean showHints;
   public static Renderer renderer;
   public static ListView listView;
   public static TextRenderer textRenderer;
   public static TextRenderer smallFont;
   public static TextRenderer titleFont;
   // Messages waiting to be shown, and the index of the one on screen.
   public static Vector history = new Vector();
   public static int pageIndex;
   public static int screenWidth;
   public static int screenHeight;
   public static int centerX;
   public static int listHeight;
   public static int softKeyHeight;
   // 0: keypad layout on a small screen; 1 and 2: touch layouts, 2 at double scale.
   public static int mode;
   public static int frameCounter;
   public static int loadState;
   public static int screenId;
   public static boolean dimmed;
   public static boolean inputActive;
   // Key flags of this frame, by key number: 0-9 digits, 2/4/6/8/5 also the arrows and fire,
   // 12 and 13 the left and right soft keys.
   public static boolean[] keys = new boolean[14];
   /**
    * Index 0 is the left third of the bar, 1 the middle, 2 the right. Their positions are set by
    * measure.
    */
   public static Point[] softKeys = new Point[] {new Point(), new Point(), new Point()};
   public static int pointerX;
   public static int pointerY;
   public static int pressX;
   public static int prevPointerY;
   public static boolean pointerDown;
   public static boolean pointerPressed;
   public static boolean pointerReleased;
   public long startTime;
   // Milliseconds per frame.
   public int frameTime = 50;
   public boolean running;
   /**
    * Filled on the event thread and copied into keys under the lock when a frame starts.
    */
   private final boolean[] pendingKeys = new boolean[14];
   private boolean pendingPress;
   private boolean pendingRelease;
   private int messageFrames;

   static {
      Static.regClass(112);
      cinitclone();
   }

   public static void cinitclone() {
      renderer = new Renderer();
      listView = new ListView();
      // Created in the static initializer because measure reads textRenderer's line height, and
      // the constructor calls measure.
      textRenderer = new FontRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
      smallFont = new FontRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);
      titleFont = new FontRenderer(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL), 0xFFFFFF);
      backItem = new MenuItem(Strings.backLabel, 0);
   }

   public static void clears() {
      // Key flags and pointer state are not reset here.
      canvas = null;
      currentScreen = null;
      activePopup = null;
      activeDialog = null;
      popup = null;
      backItem = null;
      hintWindow = null;
      showHints = false;
      renderer = null;
      listView = null;
      textRenderer = null;
      smallFont = null;
      titleFont = null;
      history.removeAllElements();
      pageIndex = 0;
      mode = 0;
      frameCounter = 0;
      loadState = 0;
      screenId = 0;
   }

   public GameContext() {
      canvas = this;
      updateScreenMode();
      popup = new MessagePopup();
   }

   /**
    * Full screen, then every size-dependent metric from the canvas size.
    */
   public final void updateScreenMode() {
      setFullScreenMode(true);
      measure(getWidth(), getHeight());
   }

   protected final void sizeChanged(int w, int h) {
      measure(w, h);
   }

   private static void measure(int w, int h) {
      screenWidth = w;
      screenHeight = h;
      centerX = w / 2;
      // A 240-wide screen gives mode 0, 360 gives 1, and 720 gives 2.
      mode = w >= 640 ? 2 : (w >= 320 ? 1 : 0);
      Panel.scale = mode == 2 ? 2 : 1;
      Panel.fontHeight = textRenderer.getLineCount();
      // With fontHeight 14 in mode 2 (scale 2): titleHeight 22, rowHeight 26, defaultTop 80.
      Panel.titleHeight = Panel.fontHeight + 4 * Panel.scale;
      Panel.pad = 2 * Panel.scale;
      Panel.borderWidth = 2 * Panel.scale;
      Panel.touchPadding = 10 * Panel.scale;
      BaseScreen.rowHeight = Panel.fontHeight + 6 * Panel.scale;
      BaseScreen.defaultTop = 40 * Panel.scale;
      // On keypad screens the bar is one title line plus 5 pixels. On touch screens it is
      // defaultTop tall, which is 40 or 80.
      softKeyHeight = mode == 0 ? Panel.titleHeight + 5 : BaseScreen.defaultTop;
      listHeight = h - softKeyHeight;
      for (int i = 0; i < 3; ++i) {
         // Each point is the centre of a third of the width. With w 240 they are at x 40, 120 and
         // 200.
         softKeys[i].x = (2 * i + 1) * w / 6;
         softKeys[i].y = h - softKeyHeight;
      }
   }

   public final void run() {
      running = true;
      startTime = System.currentTimeMillis();
      while (running) {
         // Taken before waiting for the lock, so that wait is counted in the frame's time.
         long begin = System.currentTimeMillis();
         // The server's messages are taken under the same lock, between frames.
         synchronized (this) {
            takeInput();
            // A fault in one frame's action does not end the loop.
            try {
               step();
            } catch (RuntimeException e) {
               e.printStackTrace();
            }
         }
         // Painting happens outside the lock. serviceRepaints waits for paint, and paint takes the
         // same lock.
         repaint();
         serviceRepaints();
         // What the frame did not consume does not carry over to the next one.
         for (int i = 0; i < keys.length; ++i) {
            // Cleared only after painting, so paint code sees the same flags that step saw.
            keys[i] = false;
         }
         pointerPressed = false;
         pointerReleased = false;
         // The game speed setting (Speed vs Light, sp) lengthens each frame.
         long rest = frameTime + Dialog.frameDelay - (System.currentTimeMillis() - begin);
         try {
            Thread.sleep(rest > 1L ? rest : 1L);
         } catch (InterruptedException e) {
         }
      }
   }

   /**
    * Also called while run already holds the lock, which is allowed because the lock is reentrant.
    */
   private synchronized void takeInput() {
      for (int i = 0; i < keys.length; ++i) {
         keys[i] = pendingKeys[i];
         pendingKeys[i] = false;
      }
      // One pointer change per frame, so a quick tap is still seen pressed for a frame.
      if (pendingPress) {
         pendingPress = false;
         pointerDown = true;
         pointerPressed = true;
      } else if (pendingRelease) {
         pendingRelease = false;
         pointerDown = false;
         pointerReleased = true;
      }
   }

   /**
    * While the loading popup waits for the server, the screens take no input.
    */
   private static void step() {
      ++frameCounter;
      // Animation goes on while loading. Only update, which reads input, is held back.
      if (!LoadingPopup.isShowing()) {
         if (activePopup != null) {
            // An open popup gets the update instead of the screen, never both.
            activePopup.update();
         } else if (currentScreen != null) {
            currentScreen.update();
         }
      }
      if (currentScreen != null) {
         currentScreen.animate();
      }
      if (activePopup != null) {
         activePopup.animate();
      }
      // 60 frames of 50 ms is about three seconds per message. After the last one has been shown,
      // the whole queue is cleared at once.
      if (history.size() > 0 && ++canvas.messageFrames > 60) {
         canvas.messageFrames = 0;
         if (++pageIndex >= history.size()) {
            history.removeAllElements();
            pageIndex = 0;
         }
      }
   }

   protected final synchronized void paint(Graphics g) {
      // Both are read once, so one frame paints the same screen and popup throughout.
      BaseScreen screen = currentScreen;
      Component over = activePopup;
      if (screen != null) {
         screen.paint(g);
      }
      if (over != null) {
         // The screen may leave a translation or clip behind, so it is reset before the popup and
         // again before the messages.
         drawBackground(g);
         over.paint(g);
      }
      drawBackground(g);
      if (history.size() > 0 && pageIndex < history.size()) {
         renderer.drawMessage(g, (String)history.elementAt(pageIndex));
      }
      if (LoadingPopup.isShowing()) {
         renderer.drawMessage(g, LoadingPopup.message);
      }
   }

   /**
    * Shown for about three seconds each, in the order given.
    */
   public static void showMessage(String text) {
      // A message added to an empty queue gets its full 60 frames.
      if (history.size() == 0) {
         canvas.messageFrames = 0;
      }
      history.addElement(text);
   }

   /**
    * Waits for the server's answer: the loading popup stays until the next screen is shown.
    */
   public static void popScreen() {
      LoadingPopup.showLoading(Strings.msgLoading);
   }

   public static void closeMenus() {
      activePopup = null;
      activeDialog = null;
   }

   public static void finishPopup() {
      activePopup = null;
      resetLayout();
   }

   public static void closeInput() {
      inputActive = false;
   }

   /**
    * A command of a menu item that has no action and no handler goes to the current screen.
    */
   public static void execute(int command, int arg) {
      if (currentScreen != null) {
         currentScreen.handleAction(command, arg);
      }
   }

   /**
    * A menu of the mod: the list, with its title shown above as a message.
    */
   public static void showMenu(String title, Vector items) {
      ItemListMenu.getInstance().showList(items, 0);
      showMessage(title);
   }

   /**
    * The message prompt with an OK item that runs onOk.
    */
   public static void showConfirm(String text, Action onOk) {
      popup.showWithAction(text, onOk, 0);
   }

   /**
    * Back to screen coordinates with the whole canvas as clip.
    */
   public static void drawBackground(Graphics g) {
      // Translating by minus the current offset brings the origin back to the screen's corner.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, screenWidth, screenHeight);
   }

   /**
    * The whole canvas as clip, keeping the translation.
    */
   public static void resetGraphics(Graphics g) {
      // The clip is given in translated coordinates, so it still covers exactly the screen.
      g.setClip(-g.getTranslateX(), -g.getTranslateY(), screenWidth, screenHeight);
   }

   /**
    * Forgets the pointer gesture under way.
    */
   public static void resetLayout() {
      pointerDown = false;
      pointerPressed = false;
      pointerReleased = false;
      // The drag start points move to the current position, so both drag deltas read 0.
      pressX = pointerX;
      prevPointerY = pointerY;
   }

   public static boolean isKeyDown(int key) {
      // Only keys 0 to 13 are valid. Any other number throws an ArrayIndexOutOfBoundsException.
      return keys[key];
   }

   public static boolean isPointerIn(int x, int y, int w, int h) {
      // The left and top edges are inside, the right and bottom edges are not.
      return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
   }

   public static int dragDeltaX() {
      return pressX - pointerX;
   }

   public static int dragDeltaY() {
      return prevPointerY - pointerY;
   }

   private int keyNumber(int keyCode) {
      if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
         return keyCode - KEY_NUM0;
      }
      if (keyCode == -6) {
         return 12;
      }
      if (keyCode == -7) {
         return 13;
      }
      int action = 0;
      try {
         // MIDP throws IllegalArgumentException for a code that is not a valid key, and that key
         // is then ignored.
         action = getGameAction(keyCode);
      } catch (IllegalArgumentException e) {
         return -1;
      }
      switch (action) {
         case UP:
            return 2;
         case LEFT:
            return 4;
         case RIGHT:
            return 6;
         case DOWN:
            return 8;
         case FIRE:
            return 5;
         default:
            return -1;
      }
   }

   /**
    * The key goes to the active popup, or else to the current screen. A digit typed into an open
    * text field (the chat bar, the prompt) is only text there.
    */
   public final synchronized void pressKey(int keyCode) {
      // Auto click's on/off key, and a key its form asked for, are caught on any screen.
      if (AutoClickCommand.onKey(keyCode)) {
         return;
      }
      int key = keyNumber(keyCode);
      // When text is being typed, a digit sets no frame flag, but it is still passed to keyPressed
      // below.
      if (key >= 0 && !(keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 && (InputScreen.submitted || activePopup == popup))) {
         pendingKeys[key] = true;
      }
      if (activePopup != null) {
         activePopup.keyPressed(keyCode);
      } else if (currentScreen != null) {
         currentScreen.keyPressed(keyCode);
      }
   }

   /**
    * Releases are not tracked, because the flags only record presses in the current frame.
    */
   public final void releaseKey(int keyCode) {
   }

   protected final void keyPressed(int keyCode) {
      pressKey(keyCode);
   }

   protected final void keyReleased(int keyCode) {
      releaseKey(keyCode);
   }

   protected final synchronized void pointerPressed(int x, int y) {
      pointerX = x;
      pointerY = y;
      pressX = x;
      prevPointerY = y;
      pendingPress = true;
   }

   /**
    * Only the position changes on a drag. Drags are read through dragDeltaX and dragDeltaY.
    */
   protected final void pointerDragged(int x, int y) {
      pointerX = x;
      pointerY = y;
   }

   protected final synchronized void pointerReleased(int x, int y) {
      pointerX = x;
      pointerY = y;
      // pressX is kept, so a drag is measured from where the press began until the next press.
      pendingRelease = true;
   }

   protected final void hideNotify() {
      dimmed = true;
   }

   protected final void showNotify() {
      dimmed = false;
   }
}
