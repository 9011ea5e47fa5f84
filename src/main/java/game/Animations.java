package game;

/**
 * Registered under id 40; the Static registry's reset calls are all that the package uses of it.
 */
public final class Animations {
    static { Static.regClass(40); cinitclone(); }

    /**
     * Nothing to set up when the class is registered.
     */
    public static void cinitclone() {
    }

    /**
     * No statics to reset.
     */
    public static void clears() {
    }
}
