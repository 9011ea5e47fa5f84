package game;

/**
 * Base of everything placed on a map: position, vertical draw offset and kind (0 is a
 * character).
 */
public class PlayerObject {
    /**
     * Position on the map, in pixels.
     */
    public int x;
    public int y;
    public int offsetY;
    public int kind;

    static { Static.regClass(108); cinitclone(); }

    /**
     * Nothing to set up.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
