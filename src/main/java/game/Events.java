package game;

/**
 * Registered under id 93; the Static registry's reset calls are all that the package uses of it.
 */
public final class Events {
    static { Static.regClass(93); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 93.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
