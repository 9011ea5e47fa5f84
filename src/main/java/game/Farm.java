package game;

/**
 * Registered under id 42; the Static registry's reset calls are all that the package uses of it.
 */
public final class Farm {
    static { Static.regClass(42); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 42.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
