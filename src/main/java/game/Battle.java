package game;

/**
 * Registered under id 95; the Static registry's reset calls are all that the package uses of it.
 */
public final class Battle {
    static { Static.regClass(95); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 95.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
