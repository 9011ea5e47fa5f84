package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A screen of tabs, each a list: 4 and 6 change the tab, 2 and 8 the entry, fire runs the entry.
 * The two buttons are the soft keys. In split mode the tab titles share the top row; in shop mode
 * the entries draw themselves.
 */
public final class TabListScreen extends ScreenMetrics {
	private static TabListScreen instance;
	public static int selectedTab;
	public static int selectedIndex;
	public static boolean shopMode;
	public boolean splitMode;
	public Vector[] tabItems = new Vector[0];
	private String[] titles = new String[0];
	private int scroll;

	public static TabListScreen getInstance() {
		if (instance == null) {
			instance = new TabListScreen();
		}
		return instance;
	}

	/** A list with no buttons of its own (a shop) gets one back to the home. */
	public final void onShow() {
		super.onShow();
		// Runs after super.onShow; a button that is already set is kept.
		if (this.rightCommand == null) {
			this.rightCommand = new MenuItem(ScreenTexts.textBack, new TransferCloseAction());
		}
	}

	public final void clear() {
		// selectedTab, selectedIndex and shopMode are static, so this resets them for every user
		// of the class.
		this.titles = new String[0];
		this.tabItems = new Vector[0];
		this.splitMode = false;
		shopMode = false;
		selectedTab = 0;
		selectedIndex = 0;
		this.scroll = 0;
		this.leftCommand = null;
		this.rightCommand = null;
	}

	/** The icons, when given, stand before the titles. */
	public final void setTabs(String[] titles, Vector[] items, Image[] icons) {
		this.titles = titles;
		this.tabItems = items;
		this.layout();
	}

	/** 0 is the left soft key, 1 the right one. */
	public final void setButton(MenuItem button, int side) {
		if (side == 0) {
			this.leftCommand = button;
		} else {
			this.rightCommand = button;
		}
	}

	/** Keeps the chosen tab and entry inside what the tabs hold. */
	public final void layout() {
		// With no tabs this gives 0, and the length check below keeps the empty array from being
		// indexed.
		selectedTab = Math.max(0, Math.min(selectedTab, this.tabItems.length - 1));
		if (this.tabItems.length == 0 || selectedIndex >= this.tabItems[selectedTab].size()) {
			selectedIndex = 0;
		}
	}

	public final void select(int index) {
		selectedIndex = index;
		this.scrollToSelection();
	}

	public final void scrollToSelection() {
		int rows = this.rows();
		// Keeps the selection inside the shown window: with 5 rows, scroll 0 and entry 7 chosen,
		// scroll becomes 3.
		if (selectedIndex < this.scroll) {
			this.scroll = selectedIndex;
		} else if (selectedIndex >= this.scroll + rows) {
			this.scroll = selectedIndex - rows + 1;
		}
	}

	private int rows() {
		return Math.max(1, (PuaruVN.instance.screenHeight - 3 * ScreenMetrics.lineHeight) / (ScreenMetrics.lineHeight + 2));
	}

	public final void onKeyPressed(int keyCode) {
		int key = PuaruVN.instance.keyIndex(keyCode);
		if (this.tabItems.length == 0) {
			super.onKeyPressed(keyCode);
			return;
		}
		int size = this.tabItems[selectedTab].size();
		if (key == 4 || key == 6) {
			// Adding length minus one steps back without going negative: with 3 tabs, tab 0 goes
			// to 2. A new tab starts at its top entry.
			selectedTab = (selectedTab + (key == 4 ? this.tabItems.length - 1 : 1)) % this.tabItems.length;
			selectedIndex = 0;
			this.scroll = 0;
		} else if ((key == 2 || key == 8) && size > 0) {
			// The size check keeps an empty tab from dividing by zero or being indexed.
			this.select((selectedIndex + (key == 2 ? size - 1 : 1)) % size);
		} else if (key == 5 && size > 0) {
			((MenuItem) this.tabItems[selectedTab].elementAt(selectedIndex)).select();
		} else {
			// Soft keys and all other keys go to the base screen.
			super.onKeyPressed(keyCode);
		}
	}

	public final void paint(Graphics g) {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		g.setColor(0x43c4c3);
		g.fillRect(0, 0, canvas.screenWidth, canvas.screenHeight);
		// The width is at least 1, so having no titles never divides by zero.
		int tabWidth = canvas.screenWidth / Math.max(1, this.titles.length);
		for (int i = 0; i < this.titles.length; i++) {
			if (i == selectedTab) {
				g.setColor(0x5ea09b);
				g.fillRect(i * tabWidth, 0, tabWidth, ScreenMetrics.lineHeight + 4);
			}
			// Align 2 centres each title in its share of the width.
			canvas.font.drawText(g, this.titles[i], i * tabWidth + tabWidth / 2, 2, 2);
		}
		if (this.tabItems.length > 0) {
			Vector items = this.tabItems[selectedTab];
			// The list starts below the tab row, whose highlight is a line plus 4 pixels high.
			int y = ScreenMetrics.lineHeight + 8;
			for (int i = this.scroll; i < items.size() && i < this.scroll + this.rows(); i++) {
				if (i == selectedIndex) {
					g.setColor(0xa0e0ba);
					g.fillRect(4, y, canvas.screenWidth - 8, ScreenMetrics.lineHeight + 2);
				}
				((MenuItem) items.elementAt(i)).draw(g, shopMode ? 4 : canvas.screenWidth / 2, y + 1);
				// This is the same step as rows(), so the drawn rows match the scroll window.
				y += ScreenMetrics.lineHeight + 2;
			}
		}
		// Dialogs paint over the list, and the base paint goes last of all.
		canvas.paintDialogs(g);
		super.paint(g);
	}
}
