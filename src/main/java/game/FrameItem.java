/*
 * Menu item of type 17 that draws its icon's id through IconRegistry at the given point.
 */
package game;

import javax.microedition.lcdui.Graphics;

public final class FrameItem extends MenuItem
{
	private final IconRef icon;

	FrameItem(String label, int param, IconRef icon)
	{
		super(label, 17, param);
		this.icon = icon;
	}

	public final void draw(Graphics graphics, int x, int y)
	{
		IconRegistry.draw(graphics, this.icon.id, x, y, 3);
	}
}
