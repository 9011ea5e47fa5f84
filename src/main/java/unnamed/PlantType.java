package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A kind of crop; its pictures are one image for each stage of growth, from image imageId on.
 */
public final class PlantType {
	public String name;
	public short imageId;

	public final void draw(Graphics g, int stage, int x, int y, int anchor) {
		// Stage 2 of a crop whose imageId is 100 draws image 102.
		ImageCache.draw(g, (short) (this.imageId + stage), x, y, anchor);
	}
}
