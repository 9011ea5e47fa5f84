package game;

/**
 * Registered under id 64; the Static registry's reset calls are all that the package uses of it.
 */
public final class Trades {
    static { Static.regClass(64); cinitclone(); }

    /**
     * Empty, because the class has no static state to set up or to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
