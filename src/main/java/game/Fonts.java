package game;

/**
 * Registered under id 34; the Static registry's reset calls are all that the package uses of it.
 */
public final class Fonts {
    static { Static.regClass(34); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 34.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
