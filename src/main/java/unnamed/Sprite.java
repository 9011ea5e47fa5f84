package unnamed;

import javax.microedition.lcdui.Image;

public final class Sprite {
	/**
	 * A new Sprite holds id 0 and no image; both fields are set from outside.
	 */
	public short id;
	public Image image;
}
