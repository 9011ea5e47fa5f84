package game;

/**
 * Registered under id 103; the Static registry's reset calls are all that the package uses of it.
 */
public final class Friends {
    static { Static.regClass(103); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 103.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
