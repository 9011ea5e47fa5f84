/*
 * Menu item that hands the handler's drawCell index / targetY and index % targetY; e.g. index 7
 * with targetY 3 gives 2 and 1.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class GridItem extends MenuItem {
	private final int index;
	GridItem(String s, int t, int idx) { super(s, t); this.index = idx; }
	public final void draw(Graphics g, int x, int y) {
		ItemMenu.actionHandler.drawCell(index / ItemMenu.actionHandler.targetY, index % ItemMenu.actionHandler.targetY, x, y, 3, g);
	}
}
