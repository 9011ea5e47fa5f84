package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A kind of farm item: kind 5 is food (for animals of kind category), 6 is used on other farms.
 * Its picture is image id.
 */
public final class ItemType {
	public short id;
	public String name;
	public int price;
	public int premiumPrice;
	public byte kind;
	public byte category;

	public final void draw(Graphics g, int x, int y) {
		// The id also serves as the image id; the picture is centred on x, y.
		ImageCache.draw(g, this.id, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
