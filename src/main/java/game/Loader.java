package game;

/**
 * Registered under id 27; the Static registry's reset calls are all that the package uses of it.
 */
public final class Loader {
    static { Static.regClass(27); cinitclone(); }

    /**
     * Nothing to set up: the class keeps no static state.
     */
    public static void cinitclone() {
    }

    /**
     * Nothing to drop on reset; it exists for the registry's reset calls.
     */
    public static void clears() {
    }
}
