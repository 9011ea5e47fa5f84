package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Holds the game canvas. app, game and instance are the one canvas that GameMidlet creates.
 */
public final class PuaruVN {
	/**
	 * All three name the same canvas.
	 */
	public static GameCanvas app;
	public static GameCanvas game;
	public static GameCanvas instance;

	/**
	 * The full-screen canvas: it runs the frame loop, keeps the key and touch state of the current
	 * frame, and draws the current screen, the open popup, the dialog and the loading mark.
	 */
	public static final class GameCanvas extends javax.microedition.lcdui.Canvas implements Runnable {
		/** The Displayable that forms return to. */
		public static Displayable screen;

		public int screenWidth;
		public int screenHeight;
		public TextRenderer font;
		public TextRenderer textFont;
		public TextRenderer smallFont;
		public TextRenderer alertFont;
		public MapCache scene = new MapCache();
		public SubMenuScreen inputDialog;
		public ScreenMetrics currentScreen;
		public ScreenMetrics menuHandler;
		public BaseWidget activePopup;
		public ScreenMetrics popupScreen;
		public Hint hint;
		public boolean hintsEnabled = true;
		public int controlMode;
		public int listStyle;
		public int loadStep;
		public int bonusActive;
		public int bonusValue;
		public int frameCounter;

		/** The open dialog's text, or null; its entries and the highlighted one. */
		public String dialog;
		private Vector dialogItems = new Vector();
		private int dialogIndex;
		private boolean loading;

		/**
		 * Indexed by key number 0..11 from keyIndex.
		 */
		private final boolean[] pressed = new boolean[12];
		// the keys pressed before this frame began; one pressed while it runs waits for the next
		private final boolean[] framePressed = new boolean[12];
		private final boolean[] held = new boolean[12];
		/**
		 * Also the lock for the key and touch state that the event thread and the frame loop
		 * share.
		 */
		private final Vector keyQueue = new Vector();
		public int touchX;
		public int touchY;
		public int prevTouchY;
		private int pressY;
		public boolean touchPressed;
		public boolean touchReleased;
		public boolean touchHeld;
		private boolean running;

		static {
			Static.regClass(112);
			cinitclone();
		}

		public static void cinitclone() {
		}

		public static void clears() {
			screen = null;
		}

		public GameCanvas() {
			// Full-screen mode is set before the size is read; sizeChanged keeps it current
			// afterwards.
			this.setFullScreenMode(true);
			this.screenWidth = this.getWidth();
			this.screenHeight = this.getHeight();
			this.font = new SystemFont(8, 0, 0xffffff);
			this.textFont = new SystemFont(8, 0, 0x202020);
			this.smallFont = new SystemFont(8, 0, 0xffffff);
			this.alertFont = new SystemFont(8, 1, 0xffff00);
			// Every screen reads the line height that this font sets.
			ScreenMetrics.lineHeight = this.font.getLineHeight();
			ScreenMetrics.fontHeight = this.font.getLineHeight();
			this.inputDialog = SubMenuScreen.getInstance();
		}

		protected final void sizeChanged(int w, int h) {
			this.screenWidth = w;
			this.screenHeight = h;
		}

		/**
		 * The frame loop: one update and one paint per frame, then a pause of FrameTimer.delay ms
		 * (the speed LightSettingsForm saves). A fault in one frame is printed and the loop goes on.
		 */
		public final void run() {
			this.running = true;
			// stop ends the loop after the current frame and its pause.
			while (this.running) {
				try {
					this.update();
					this.repaint();
					this.serviceRepaints();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The pause also follows a failed frame, so repeated faults do not spin.
				ResumeThread.sleep(FrameTimer.delay);
			}
		}

		public final void stop() {
			this.running = false;
		}

		private void update() throws java.io.IOException {
			this.frameCounter++;
			Vector keys;
			// The frame works on a copy; keys that arrive while it runs wait in the queue for the
			// next frame.
			synchronized (this.keyQueue) {
				keys = new Vector();
				for (int i = 0; i < this.keyQueue.size(); i++) {
					keys.addElement(this.keyQueue.elementAt(i));
				}
				this.keyQueue.removeAllElements();
				for (int i = 0; i < this.pressed.length; i++) {
					this.framePressed[i] = this.pressed[i];
					this.pressed[i] = false;
				}
			}
			// Server messages are handled before this frame's input.
			ServerConnection.getInstance().update();
			// the keys that a dialog or a popup takes are not the screen's
			boolean taken = this.dialog != null || this.activePopup != null;
			if (this.dialog != null) {
				this.updateDialog();
			} else if (this.activePopup != null) {
				this.activePopup.onUpdate();
				// onUpdate may close the popup, so update runs only if it is still open.
				if (this.activePopup != null) {
					this.activePopup.update();
				}
			} else {
				// popupScreen takes the keys before currentScreen; they get raw key codes, not key
				// numbers.
				ScreenMetrics target = this.popupScreen != null ? this.popupScreen : this.currentScreen;
				for (int i = 0; target != null && i < keys.size(); i++) {
					target.onKeyPressed(((Integer) keys.elementAt(i)).intValue());
				}
			}
			// currentScreen.update still runs, so the presses that the dialog or popup used are
			// cleared first.
			for (int i = 0; taken && i < this.framePressed.length; i++) {
				this.framePressed[i] = false;
			}
			if (this.currentScreen != null) {
				this.currentScreen.update();
			}
			synchronized (this.keyQueue) {
				// Touch press and release last one frame; prevTouchY gives the movement since the
				// last frame.
				this.touchPressed = false;
				this.touchReleased = false;
				this.prevTouchY = this.touchY;
			}
		}

		/** Keys 2 and 8 move through the entries, fire or the left soft key picks, the right soft key closes. */
		private void updateDialog() {
			// No wrap here, unlike MenuPanel.
			if (this.isKeyPressed(2) && this.dialogIndex > 0) {
				this.dialogIndex--;
			} else if (this.isKeyPressed(8) && this.dialogIndex < this.dialogItems.size() - 1) {
				this.dialogIndex++;
			} else if (this.isKeyPressed(5) || this.isKeyPressed(10)) {
				MenuItem picked = this.dialogItems.size() > 0 ? (MenuItem) this.dialogItems.elementAt(this.dialogIndex) : null;
				// The dialog is cleared before the entry runs, so the entry may open a new dialog;
				// with no entries, fire just closes it.
				this.dialog = null;
				if (picked != null) {
					picked.select();
				}
			} else if (this.isKeyPressed(11)) {
				// The right soft key closes the dialog and runs nothing.
				this.dialog = null;
			}
		}

		protected final void paint(Graphics g) {
			// A popup paints the screen beneath itself.
			if (this.activePopup != null) {
				this.activePopup.paint(g);
			} else {
				this.render(g);
			}
			if (this.popupScreen != null) {
				this.popupScreen.paint(g);
			}
			if (this.loading) {
				g.setColor(0xffffff);
				for (int i = 0; i < 3; i++) {
					// Three dots; the one at frameCounter % 3 is 6 pixels wide, the others 4.
					g.fillRect(this.screenWidth / 2 - 10 + i * 8, this.screenHeight / 2, this.frameCounter % 3 == i ? 6 : 4, 4);
				}
			}
			// the status lines stand at the screen's own origin, whatever a popup left moved or clipped
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, this.screenWidth, this.screenHeight);
			AutoLoginHelper.drawInfo(g);
		}

		/** Draws the current screen alone, under whatever popup is open; with no screen yet, the dialog. */
		public final void render(Graphics g) {
			// Resets any clip left by earlier painting before the full-screen clear.
			g.setClip(0, 0, this.screenWidth, this.screenHeight);
			g.setColor(0);
			g.fillRect(0, 0, this.screenWidth, this.screenHeight);
			if (this.currentScreen != null) {
				this.currentScreen.paint(g);
			} else {
				this.paintDialogs(g);
			}
		}

		/** The dialog box, centred, with its wrapped text and its entries. */
		public final void paintDialogs(Graphics g) {
			if (this.dialog == null) {
				return;
			}
			// Text wraps 30 pixels narrower than the screen; the box is 16 narrower.
			String[] lines = this.textFont.wrapText(this.dialog, this.screenWidth - 30);
			// 2 lines and 1 entry at lineHeight 12 give a box 48 tall.
			int h = (lines.length + this.dialogItems.size()) * ScreenMetrics.lineHeight + 12;
			int top = (this.screenHeight - h) / 2;
			g.setClip(0, 0, this.screenWidth, this.screenHeight);
			g.setColor(0xf0e8c8);
			g.fillRect(8, top, this.screenWidth - 16, h);
			g.setColor(0x5ea09b);
			// drawRect is one pixel wider than its width, so screenWidth-17 matches the filled
			// screenWidth-16.
			g.drawRect(8, top, this.screenWidth - 17, h - 1);
			int y = top + 6;
			for (int i = 0; i < lines.length; i++, y += ScreenMetrics.lineHeight) {
				this.textFont.drawText(g, lines[i], this.screenWidth / 2, y, 2);
			}
			for (int i = 0; i < this.dialogItems.size(); i++, y += ScreenMetrics.lineHeight) {
				if (i == this.dialogIndex) {
					g.setColor(0xa0e0ba);
					g.fillRect(12, y, this.screenWidth - 24, ScreenMetrics.lineHeight);
				}
				this.textFont.drawText(g, ((MenuItem) this.dialogItems.elementAt(i)).label, this.screenWidth / 2, y, 2);
			}
		}

		private void openDialog(String text, Vector items) {
			// Replaces any open dialog and highlights the first entry.
			this.dialogItems = items;
			this.dialogIndex = 0;
			this.dialog = text;
		}

		public final void showMessage(String text) {
			// With no entries, fire and the right soft key both just close it.
			this.openDialog(text, new Vector());
		}

		public final void showMenuDialog(String text, Vector items) {
			this.openDialog(text, items);
		}

		public final void showQuestion(String text, int op) {
			Vector items = new Vector();
			// The single Yes entry carries op.
			items.addElement(new MenuItem(ScreenTexts.textYes, op));
			this.openDialog(text, items);
		}

		public final void showConfirm(String text, MenuAction onYes) {
			Vector items = new Vector();
			items.addElement(new MenuItem(ScreenTexts.textYes, onYes));
			this.openDialog(text, items);
		}

		/** Offers the price in coins, the price in gold, and a way back. */
		public final void showBuyDialog(int price, int priceAlt, MenuAction payFirst, MenuAction paySecond, MenuAction cancel) {
			Vector items = new Vector();
			// A price of 0 or less is not offered; Back is always last, and alone when neither
			// price is above 0.
			if (price > 0) {
				items.addElement(new MenuItem(this.formatPrice(price, -1, true), payFirst));
			}
			if (priceAlt > 0) {
				items.addElement(new MenuItem(this.formatPrice(-1, priceAlt, true), paySecond));
			}
			items.addElement(new MenuItem(ScreenTexts.textBack, cancel));
			this.openDialog(ScreenTexts.textBuyItems, items);
		}

		public final void showLoading() {
			this.loading = true;
		}

		public final void hideLoading() {
			this.loading = false;
		}

		public final void closeMenu() {
			this.activePopup = null;
		}

		/** The bus has left the map: the next one is loading. */
		public final void onLevelEnd() {
			this.showLoading();
		}

		/** 1234567 gives "1.234.567". */
		public final String formatNumber(int value) {
			String digits = String.valueOf(Math.abs(value));
			StringBuffer result = new StringBuffer();
			for (int i = 0; i < digits.length(); i++) {
				// A dot goes before each group of three from the right: in "1234567" it comes
				// after "1", with 6 digits left.
				if (i > 0 && (digits.length() - i) % 3 == 0) {
					result.append('.');
				}
				result.append(digits.charAt(i));
			}
			return value < 0 ? "-" + result : result.toString();
		}

		/**
		 * A price in coins, in gold, or both; -1 stands for no price in that currency. With units
		 * set, the currency names follow the numbers.
		 */
		public final String formatPrice(int price, int priceAlt, boolean units) {
			String coins = price < 0 ? null : this.formatNumber(price) + (units ? " " + ScreenTexts.currencyUnit : "");
			String gold = priceAlt < 0 ? null : this.formatNumber(priceAlt) + (units ? " " + ScreenTexts.goldUnit : "");
			// With units off, 1000 and 5 give "1.000/5"; both -1 give "". 0 is a price and shows
			// as "0".
			return coins == null ? (gold == null ? "" : gold) : gold == null ? coins : coins + "/" + gold;
		}

		/** The key number of a key code: digits 0..9, the arrows as 2/4/6/8, fire 5, soft keys 10 and 11. */
		public final int keyIndex(int keyCode) {
			// Digit keys are matched first, so on phones where key 2 is also UP, the number 2 maps
			// to 2 either way.
			if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
				return keyCode - KEY_NUM0;
			}
			// Codes -6 and -7 are taken as the left and right soft keys.
			if (keyCode == -6) {
				return 10;
			}
			if (keyCode == -7) {
				return 11;
			}
			switch (this.getGameAction(keyCode)) {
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
			// Any other key gives -1; keyPressed then only queues its code.
			return -1;
		}

		/** True in the frame in which the key went down. */
		public final boolean isKeyPressed(int key) {
			// key must be 0..11; it is true only in the frame after the press.
			return this.framePressed[key];
		}

		/** Forgets the keys that are down, so that none acts twice. */
		public final void clearKeys() {
			// Pending presses are dropped too, so nothing from before acts in the next frame.
			synchronized (this.keyQueue) {
				for (int i = 0; i < this.pressed.length; i++) {
					this.pressed[i] = false;
					this.framePressed[i] = false;
					this.held[i] = false;
				}
				this.keyQueue.removeAllElements();
			}
		}

		/** True while the key is held down. */
		public final boolean isKeyHeld(int key) {
			return this.held[key];
		}

		protected final void keyPressed(int keyCode) {
			int key = this.keyIndex(keyCode);
			synchronized (this.keyQueue) {
				if (key >= 0) {
					this.pressed[key] = true;
					this.held[key] = true;
				}
				// Every code is queued, unmapped ones too, for the screens' onKeyPressed.
				this.keyQueue.addElement(new Integer(keyCode));
			}
		}

		/** A press and a release of the key, as if the player made them. */
		public final void pressKey(int keyCode) {
			// The press stays pending until the next frame, so it still counts once; held is true
			// only between the two calls.
			this.keyPressed(keyCode);
			this.keyReleased(keyCode);
		}

		protected final void keyReleased(int keyCode) {
			int key = this.keyIndex(keyCode);
			if (key >= 0) {
				this.held[key] = false;
			}
		}

		protected final void pointerPressed(int x, int y) {
			synchronized (this.keyQueue) {
				this.touchX = x;
				// prevTouchY and pressY start at y, so the first frame shows no movement and no
				// drag.
				this.touchY = this.prevTouchY = this.pressY = y;
				this.touchPressed = true;
				this.touchHeld = true;
			}
		}

		protected final void pointerDragged(int x, int y) {
			this.touchX = x;
			this.touchY = y;
		}

		protected final void pointerReleased(int x, int y) {
			synchronized (this.keyQueue) {
				this.touchX = x;
				this.touchY = y;
				this.touchHeld = false;
				this.touchReleased = true;
			}
		}

		/** How far the finger has moved up or down since it went down. */
		public final int getDragDistance() {
			// Positive means downward; 0 once the finger is lifted.
			return this.touchHeld ? this.touchY - this.pressY : 0;
		}

		public final boolean isTouchInside(int x, int y, int w, int h) {
			// The right and bottom edges are outside: a touch at x+w does not count.
			return this.touchX >= x && this.touchX < x + w && this.touchY >= y && this.touchY < y + h;
		}
	}
}
