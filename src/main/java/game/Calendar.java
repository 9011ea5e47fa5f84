package game;

/**
 * Registered under id 92; the Static registry's reset calls are all that the package uses of it.
 */
public final class Calendar {
    static { Static.regClass(92); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 92.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
