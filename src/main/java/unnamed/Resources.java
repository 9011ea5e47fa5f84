package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Image packs: the folder of one pack is open at a time, and loadImage reads NAME.png from it.
 */
public final class Resources {
	private static String pack;

	static {
		Static.regClass(46);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		pack = null;
	}

	public static void openPack(String name) {
		pack = ScreenTexts.getBasePath() + "/" + name + "/";
	}

	public static void closePack() {
		pack = null;
	}

	/** The image, or null when the pack does not hold it. */
	public static Image loadImage(String name) {
		try {
			return Image.createImage(pack + name + ".png");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
