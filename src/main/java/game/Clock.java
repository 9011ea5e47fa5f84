package game;

/**
 * Registered under id 30; the Static registry's reset calls are all that the package uses of it.
 */
public final class Clock {
    static { Static.regClass(30); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 30.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
