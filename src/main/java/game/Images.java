package game;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * The mod's menu images, at the root of the suite's jar.
 */
public final class Images {
    /**
     * The named image, or null when the jar lacks it.
     */
    public static Image load(String name) {
        try {
            // The name is taken relative to the base path, with one slash between them.
            return Image.createImage(Texts.basePath() + "/" + name);
        } catch (IOException e) {
            // A missing image is only logged, so callers must handle the null.
            e.printStackTrace();
            return null;
        }
    }
}
