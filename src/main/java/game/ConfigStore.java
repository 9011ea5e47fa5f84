package game;

/**
 * Registered under id 9; the Static registry's reset calls are all that the package uses of it.
 */
public final class ConfigStore {
    static { Static.regClass(9); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 9.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
