package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The list menu over the current screen: a column of entries (show) or a grid of cells (showList).
 * 2, 4, 6 and 8 move, fire or the left soft key picks, the right soft key closes and runs
 * closeAction. An entry with neither action nor widget goes to the screen's onMenuAction. The
 * info lines, filled by the highlighted entry's onSelect, stand under the grid.
 */
public final class MenuPanel extends BaseWidget {
	private static MenuPanel instance;
	public static int cellSize;
	public static int selectedIndex;
	public static boolean inventoryMode;
	public static MenuAction closeAction;
	private static Vector info = new Vector();
	public int x;
	public int y;
	public int width;
	public int height;
	private Vector items = new Vector();
	private int columns;

	public static MenuPanel getInstance() {
		if (instance == null) {
			instance = new MenuPanel();
		}
		return instance;
	}

	public static void clearInfo() {
		info.removeAllElements();
	}

	public static void addInfoLine(String line) {
		info.addElement(line);
	}

	/** A column of entries in the middle of the screen. */
	public final void show(Vector items, int style) {
		// A 240-pixel-wide screen gives one 180-pixel column that starts at x 30.
		this.open(items, 1, PuaruVN.instance.screenWidth * 3 / 4, ScreenMetrics.lineHeight + 4);
	}

	/** A grid of cells w by h. */
	public final void showList(Vector items, int style, int w, int h) {
		// Cells fill the screen width less 16, with at least one column: 240 wide with 40-pixel
		// cells gives 5 columns.
		this.open(items, Math.max(1, (PuaruVN.instance.screenWidth - 16) / w), w, h);
	}

	private void open(Vector items, int columns, int cellWidth, int cellHeight) {
		this.items = items;
		this.columns = columns;
		cellSize = cellWidth;
		this.width = columns * cellWidth;
		// Rows are rounded up: 7 entries in 3 columns take 3 rows.
		this.height = (items.size() + columns - 1) / columns * cellHeight;
		this.x = (PuaruVN.instance.screenWidth - this.width) / 2;
		// A list taller than the screen starts at the top; highlight then moves it.
		this.y = Math.max(0, (PuaruVN.instance.screenHeight - this.height) / 2);
		selectedIndex = 0;
		// Each opening clears closeAction, so a caller sets it after show or showList, never
		// before.
		closeAction = null;
		clearInfo();
		this.highlight(0);
		// As activePopup, this panel takes the keys and is painted in place of the screen.
		PuaruVN.instance.activePopup = this;
	}

	private void highlight(int index) {
		if (this.items.size() > 0) {
			// Wraps: one step before the first entry lands on the last, and one past the last
			// lands on the first.
			selectedIndex = (index + this.items.size()) % this.items.size();
			// a list taller than the screen moves so that the selected row stays on it
			int rowHeight = this.height / ((this.items.size() + this.columns - 1) / this.columns);
			int top = this.y + selectedIndex / this.columns * rowHeight;
			// Shifts by the overshoot: on a 320-pixel screen, a 20-pixel row at top 310 moves the
			// panel up 10.
			this.y -= Math.max(0, top + rowHeight - PuaruVN.instance.screenHeight) + Math.min(0, top);
			clearInfo();
			((MenuItem) this.items.elementAt(selectedIndex)).onSelect();
			// Info comes only from onSelect; a one-column list already shows each label, so only a
			// grid falls back to it.
			if (info.size() == 0 && this.columns > 1) {
				// a cell whose entry tells nothing is named by its label
				addInfoLine(((MenuItem) this.items.elementAt(selectedIndex)).label);
			}
		}
	}

	public final void onUpdate() {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		if (canvas.isKeyPressed(2)) {
			this.highlight(selectedIndex - this.columns);
		} else if (canvas.isKeyPressed(8)) {
			this.highlight(selectedIndex + this.columns);
		} else if (canvas.isKeyPressed(4) && this.columns > 1) {
			this.highlight(selectedIndex - 1);
		} else if (canvas.isKeyPressed(6) && this.columns > 1) {
			this.highlight(selectedIndex + 1);
		} else if ((canvas.isKeyPressed(5) || canvas.isKeyPressed(10)) && this.items.size() > 0) {
			// The menu closes before the entry runs, so an entry that opens a new popup is not
			// closed with this one.
			MenuItem picked = (MenuItem) this.items.elementAt(selectedIndex);
			canvas.closeMenu();
			if (picked.action != null || picked.extra != null) {
				picked.select();
			} else {
				// An entry with no action and no extra is handled by the screen, by its type and
				// value.
				canvas.menuHandler.onMenuAction(picked.type, picked.value);
			}
		} else if (canvas.isKeyPressed(11)) {
			canvas.closeMenu();
			// closeAction runs only on the right soft key, never after a pick.
			if (closeAction != null) {
				closeAction.execute();
			}
		}
	}

	public final void paint(Graphics g) {
		PuaruVN.GameCanvas canvas = PuaruVN.instance;
		// The canvas skips the screen while a popup is open, so the menu draws it underneath
		// itself first.
		canvas.render(g);
		// With no entries the row count is 0; max keeps the division defined.
		int cellHeight = this.height / Math.max(1, (this.items.size() + this.columns - 1) / this.columns);
		g.setColor(0x5ea09b);
		// The background reaches below the grid by one line for each info line.
		g.fillRect(this.x - 4, this.y - 4, this.width + 8, this.height + 8 + info.size() * ScreenMetrics.lineHeight);
		for (int i = 0; i < this.items.size(); i++) {
			int cx = this.x + i % this.columns * cellSize;
			int cy = this.y + i / this.columns * cellHeight;
			if (i == selectedIndex) {
				g.setColor(0xa0e0ba);
				g.fillRect(cx, cy, cellSize, cellHeight);
			}
			MenuItem item = (MenuItem) this.items.elementAt(i);
			if (this.columns == 1) {
				// One column passes the cell's centre x; a grid passes the cell's top-left corner.
				item.draw(g, cx + cellSize / 2, cy + 2);
			} else {
				item.draw(g, cx, cy);
			}
		}
		for (int i = 0; i < info.size(); i++) {
			canvas.font.drawText(g, (String) info.elementAt(i), this.x, this.y + this.height + 2 + i * ScreenMetrics.lineHeight, 0);
		}
	}
}
