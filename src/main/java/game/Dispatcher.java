package game;

/**
 * Registered under id 84; the Static registry's reset calls are all that the package uses of it.
 */
public final class Dispatcher {
    static { Static.regClass(84); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 84.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
