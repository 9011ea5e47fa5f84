package game;

/**
 * Registered under id 86; the Static registry's reset calls are all that the package uses of it.
 */
public final class Cache {
    static { Static.regClass(86); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 86.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
