package game;

/**
 * Registered under id 90; the Static registry's reset calls are all that the package uses of it.
 */
public final class Bag {
    static { Static.regClass(90); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 90.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
