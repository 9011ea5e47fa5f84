/*
 * Menu item of type 11 whose draw always paints sprite 65 at its point.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class LabelItem extends MenuItem {
	LabelItem(String s) {
		super(s, 11);
	}

	public final void draw(Graphics g, int x, int y) {
		Sprites.draw(g, 65, x, y, 3);
	}
}
