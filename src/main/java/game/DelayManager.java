package game;

/**
 * Registered under id 38; the Static registry's reset calls are all that the package uses of it.
 */
public final class DelayManager {
    static { Static.regClass(38); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 38.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
