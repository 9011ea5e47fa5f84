package game;

/**
 * Registered under id 50; the Static registry's reset calls are all that the package uses of it.
 */
public final class Parser {
    static { Static.regClass(50); cinitclone(); }

    /**
     * Nothing to set up; kept so the registry's reset can call it.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
