package game;

/**
 * Registered under id 81; the Static registry's reset calls are all that the package uses of it.
 */
public final class Bank {
    static { Static.regClass(81); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 81.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
