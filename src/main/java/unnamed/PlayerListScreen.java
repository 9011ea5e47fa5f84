package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The list of rooms (homes), each a character with its map type. entries holds what the server
 * sent, shownEntries what is listed now. The right soft key goes back to backScreen.
 */
public final class PlayerListScreen extends ScreenMetrics {
	private static PlayerListScreen instance;
	public static Vector entries;
	public static Vector shownEntries = new Vector();
	public static int loadMode;
	public static boolean needsReload;
	public ScreenMetrics backScreen;
	private int selected;

	public static PlayerListScreen getInstance() {
		if (instance == null) {
			instance = new PlayerListScreen();
		}
		return instance;
	}

	/** The listed character with that id, or null. */
	public static MapObject findEntry(int id) {
		// Before the server sends a list, entries is null and nothing is found.
		for (int i = 0; entries != null && i < entries.size(); i++) {
			MapCharacter entry = (MapCharacter) entries.elementAt(i);
			if (entry.id == id) {
				return entry;
			}
		}
		return null;
	}

	public final void onShow() {
		// Only a screen other than this one becomes backScreen, so showing the list again never
		// makes it its own back screen.
		if (PuaruVN.instance.currentScreen != this) {
			this.backScreen = PuaruVN.instance.currentScreen;
		}
		super.onShow();
		this.rightCommand = new MenuItem(ScreenTexts.textBack, 0);
	}

	/** Starts again from the first entry. */
	public final void rebuild() {
		this.selected = 0;
	}

	public final void refreshLayout() {
		// Keeps the selection inside a list that shrank; an empty list gives 0.
		if (this.selected >= shownEntries.size()) {
			this.selected = Math.max(0, shownEntries.size() - 1);
		}
	}

	/** The back command; fire visits the chosen home. */
	public final void onCommand(int op, int param) {
		// Every command goes back; fire is handled in onKeyPressed.
		if (this.backScreen != null) {
			this.backScreen.onShow();
		}
	}

	public final void onKeyPressed(int keyCode) {
		int key = PuaruVN.instance.keyIndex(keyCode);
		if ((key == 2 || key == 8) && shownEntries.size() > 0) {
			// Up adds size-1 and wraps: with 5 entries, 0 goes to 4.
			this.selected = (this.selected + (key == 2 ? shownEntries.size() - 1 : 1)) % shownEntries.size();
		} else if (key == 5 && shownEntries.size() > 0) {
			Effects.getInstance().enterRoom(((MapCharacter) shownEntries.elementAt(this.selected)).id);
			PuaruVN.instance.showLoading();
		} else {
			// Other keys, the soft keys among them, go to ScreenMetrics.
			super.onKeyPressed(keyCode);
		}
	}

	public final void paint(Graphics g) {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		g.setColor(0x43c4c3);
		g.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);
		for (int i = 0; i < shownEntries.size(); i++) {
			int y = 4 + i * (ScreenMetrics.lineHeight + 2);
			if (i == this.selected) {
				g.setColor(0xa0e0ba);
				g.fillRect(4, y, canvas.screenWidth - 8, ScreenMetrics.lineHeight + 2);
			}
			canvas.font.drawText(g, ((MapCharacter) shownEntries.elementAt(i)).name, canvas.screenWidth / 2, y + 1, 2);
		}
		// The dialog is drawn over the list and under ScreenMetrics' own painting.
		canvas.paintDialogs(g);
		super.paint(g);
	}
}
