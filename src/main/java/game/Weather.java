package game;

/**
 * Registered under id 65; the Static registry's reset calls are all that the package uses of it.
 */
public final class Weather {
    static { Static.regClass(65); cinitclone(); }

    /**
     * Empty, because the class has no static state to set up or to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
