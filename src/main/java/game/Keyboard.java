package game;

/**
 * Registered under id 12; the Static registry's reset calls are all that the package uses of it.
 */
public final class Keyboard {
    static { Static.regClass(12); cinitclone(); }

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
