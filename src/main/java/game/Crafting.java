package game;

/**
 * Registered under id 61; the Static registry's reset calls are all that the package uses of it.
 */
public final class Crafting {
    static { Static.regClass(61); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 61.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
