package game;

/**
 * Registered under id 45; the Static registry's reset calls are all that the package uses of it.
 */
public final class Shops {
    static { Static.regClass(45); cinitclone(); }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
