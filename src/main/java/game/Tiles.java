package game;

/**
 * Registered under id 18; the Static registry's reset calls are all that the package uses of it.
 */
public final class Tiles {
    static { Static.regClass(18); cinitclone(); }

    /**
     * Empty, because the class has no static state to set up or to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
