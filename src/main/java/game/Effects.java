package game;

/**
 * Registered under id 114; the Static registry's reset calls are all that the package uses of it.
 */
public final class Effects {
    static { Static.regClass(114); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 114.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
