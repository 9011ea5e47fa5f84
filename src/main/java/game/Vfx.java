package game;

/**
 * Registered under id 66; the Static registry's reset calls are all that the package uses of it.
 */
public final class Vfx {
    static { Static.regClass(66); cinitclone(); }

    /**
     * Empty, because the class has no static state to set up or to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
