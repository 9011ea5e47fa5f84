package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A piece of furniture standing in the home, at x, y in pixels, turned to direction 0 or 2.
 */
public final class PlacedItem extends Actor {
	public short templateId;
	public byte direction;

	public PlacedItem(short templateId, int x, int y, byte direction) {
		this.templateId = templateId;
		this.x = x;
		this.y = y;
		this.direction = direction;
	}

	public final void draw(Graphics g, int x, int y, boolean withName) {
		ItemTemplate t = ItemCatalog.findTemplate(this.templateId);
		if (t != null) {
			// The template's offsets are scaled by ScreenMetrics.scale; x and y are the drawing
			// position, not this.x and this.y. An unknown template draws nothing.
			ImageCache.draw(g, t.imageId, x + t.offsetX * ScreenMetrics.scale, y + t.offsetY * ScreenMetrics.scale, Graphics.TOP | Graphics.LEFT);
		}
	}
}
