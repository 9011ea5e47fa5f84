/*
 * Menu item of type 16 whose draw paints its icon's id through IconRegistry at the given point.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class BadgeItem extends MenuItem
{

	private final IconRef icon;

	BadgeItem(String label, int param, IconRef icon)
	{
		super(label, 16, param);
		this.icon = icon;
	}

	public final void draw(Graphics graphics, int x, int y)
	{
		IconRegistry.draw(graphics, this.icon.id, x, y, 3);
	}
}
