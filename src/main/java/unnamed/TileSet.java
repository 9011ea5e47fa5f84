package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image cut into tiles, numbered row by row. Tiles 0 to 7 of a panel set are its border:
 * 0, 1, 2 the top (corner, edge, corner), 3 and 4 the sides, 5, 6, 7 the bottom.
 */
public final class TileSet {
	private final Image image;
	public final int tileWidth;
	public final int tileHeight;
	public final int tileCount;
	private final int columns;

	static {
		Static.regClass(84);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

	public TileSet(Image image, int tileWidth, int tileHeight) {
		this.image = image;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		// Only whole tiles count, and leftover pixels at the right or bottom are never drawn. An
		// image 100 pixels wide in 16-pixel tiles gives 6 columns.
		this.columns = image.getWidth() / tileWidth;
		this.tileCount = this.columns * (image.getHeight() / tileHeight);
	}

	public final void draw(int index, int x, int y, int transform, Graphics g) {
		this.drawTile(index, x, y, transform, Graphics.TOP | Graphics.LEFT, g);
	}

	/** Anchor 0 stands for top left. */
	public final void drawTile(int index, int x, int y, int transform, int anchor, Graphics g) {
		// An index outside the sheet draws nothing.
		if (index < 0 || index >= this.tileCount) {
			return;
		}
		// Tiles are cut row by row: with 6 columns, tile 7 comes from column 1, row 1.
		g.drawRegion(this.image, index % this.columns * this.tileWidth, index / this.columns * this.tileHeight,
				this.tileWidth, this.tileHeight, transform, x, y, anchor == 0 ? Graphics.TOP | Graphics.LEFT : anchor);
	}

	/** A panel: the border tiles around a fill; style 0 is the light fill, any other the dark one. */
	public final void drawPanel(Graphics g, int x, int y, int w, int h, int style) {
		g.setColor(style == 0 ? 0xf0e8c8 : 0x43c4c3);
		// The fill is inset half a tile, so its edge lies under the border tiles.
		g.fillRect(x + this.tileWidth / 2, y + this.tileHeight / 2, w - this.tileWidth, h - this.tileHeight);
		for (int i = this.tileWidth; i < w - this.tileWidth; i += this.tileWidth) {
			// The last edge tile is pulled back to sit against the corner. With 8-pixel tiles and
			// width 30, edges go at 8 and 14 and overlap.
			this.draw(1, x + Math.min(i, w - 2 * this.tileWidth), y, 0, g);
			this.draw(6, x + Math.min(i, w - 2 * this.tileWidth), y + h - this.tileHeight, 0, g);
		}
		for (int i = this.tileHeight; i < h - this.tileHeight; i += this.tileHeight) {
			this.draw(3, x, y + Math.min(i, h - 2 * this.tileHeight), 0, g);
			this.draw(4, x + w - this.tileWidth, y + Math.min(i, h - 2 * this.tileHeight), 0, g);
		}
		// Corners go last, over any edge tile they meet.
		this.draw(0, x, y, 0, g);
		this.draw(2, x + w - this.tileWidth, y, 0, g);
		this.draw(5, x, y + h - this.tileHeight, 0, g);
		this.draw(7, x + w - this.tileWidth, y + h - this.tileHeight, 0, g);
	}
}
