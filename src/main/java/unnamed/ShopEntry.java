package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A row of a shop sent by the server: its picture, name, and how many are left.
 */
public final class ShopEntry extends MenuItem {
	private final int index;
	private final String name;
	private final short imageId;
	private final short count;

	ShopEntry(String label, MenuAction action, int index, String name, short imageId, String mode, int param, short count) {
		super(label, action);
		this.index = index;
		this.name = name;
		this.imageId = imageId;
		this.count = count;
	}

	/**
	 * The text starts 26 pixels right of the picture. The row number is index plus one, so index 0
	 * reads "1. name (count)".
	 */
	public final void draw(Graphics g, int x, int y) {
		ImageCache.draw(g, this.imageId, x, y, Graphics.TOP | Graphics.LEFT);
		PuaruVN.instance.font.drawText(g, (this.index + 1) + ". " + this.name + " (" + this.count + ")", x + 26, y, 0);
	}
}
