/*
 * Type-11 menu item whose draw ignores the label and paints sprite 65.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class TitleItem extends MenuItem {
	TitleItem(String s) {
		super(s, 11);
	}

	public final void draw(Graphics g, int x, int y) {
		Sprites.draw(g, 65, x, y, 3);
	}
}
