package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Resource packs: a pack is a folder of PNG images in the jar. open selects the pack that
 * loadImage reads from until close.
 */
public final class Resources {
    private static String pack;

    static { Static.regClass(46); cinitclone(); }

    public static void cinitclone() {
        pack = null;
    }

    public static void open(String name) {
        pack = name;
    }

    public static void close() {
        pack = null;
    }

    /**
     * The named image of the open pack, or null when there is none.
     */
    public static Image loadImage(String name) {
        // With no pack open, this returns null without reading the jar.
        if (pack == null) {
            return null;
        }
        try {
            // The path is pack/name.png, so pack "a" and name "b" read "a/b.png".
            return Image.createImage(pack + "/" + name + ".png");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void clears() {
        pack = null;
    }
}
