/*
 * Menu item built with an action whose draw asks ItemMenu's handler to draw entry index, passing 0
 * and 3.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MenuItem
{

	private final int index;

	SpriteItem(String label, MenuAction action, int index)
	{
		super(label, action);
		this.index = index;
	}

	public final void draw(Graphics graphics, int x, int y)
	{
		ItemMenu.actionHandler.drawItem(this.index, x, y, 0, 3, graphics);
	}
}
