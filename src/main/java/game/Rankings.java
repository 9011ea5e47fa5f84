package game;

/**
 * Registered under id 91; the Static registry's reset calls are all that the package uses of it.
 */
public final class Rankings {
    static { Static.regClass(91); cinitclone(); }

    /**
     * Empty, as the class holds no state for the registry to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
