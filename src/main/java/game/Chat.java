package game;

/**
 * Registered under id 33; the Static registry's reset calls are all that the package uses of it.
 */
public final class Chat {
    static { Static.regClass(33); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 33.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
