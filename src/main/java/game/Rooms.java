package game;

/**
 * Registered under id 74; the Static registry's reset calls are all that the package uses of it.
 */
public final class Rooms {
    static { Static.regClass(74); cinitclone(); }

    /**
     * Empty, as the class holds no state for the registry to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
