package game;

/**
 * Registered under id 1; the Static registry's reset calls are all that the package uses of it.
 */
public final class ColorTheme {
    static { Static.regClass(1); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 1.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
