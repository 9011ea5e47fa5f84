package game;

/**
 * Registered under id 32; the Static registry's reset calls are all that the package uses of it.
 */
public final class Dialogs {
    static { Static.regClass(32); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 32.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
