package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Images by id, read once from /img/ID.png and kept; and the regions of the image atlas.
 */
public final class ImageCache {
	private static Hashtable cache;
	public static ImageRegion[] regions;
	public static Image[] images;

	static {
		Static.regClass(32);
		cinitclone();
	}

	public static void cinitclone() {
		cache = new Hashtable();
	}

	public static void clears() {
		// After this, get needs cinitclone to run again before it can look anything up.
		cache = null;
		regions = null;
		images = null;
	}

	private static Image get(short id) {
		// Hashtable holds objects, so the id is boxed; a new Short with the same value finds the
		// stored entry.
		Object image = cache.get(new Short(id));
		if (image == null) {
			try {
				image = Image.createImage(ScreenTexts.getBasePath() + "/img/" + id + ".png");
				cache.put(new Short(id), image);
			} catch (IOException e) {
				return null;
			}
		}
		return (Image) image;
	}

	public static void draw(Graphics g, short id, int x, int y, int anchor) {
		Image image = get(id);
		// A missing image draws nothing.
		if (image != null) {
			g.drawImage(image, x, y, anchor);
		}
	}

	/** The sprite with that id; its id is -1 while its image is missing. */
	public static Sprite getSprite(short id) {
		Sprite sprite = new Sprite();
		sprite.image = get(id);
		sprite.id = sprite.image == null ? -1 : id;
		return sprite;
	}
}
