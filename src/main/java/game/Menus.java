package game;

/**
 * Registered under id 71; the Static registry's reset calls are all that the package uses of it.
 */
public final class Menus {
    static { Static.regClass(71); cinitclone(); }

    /**
     * Nothing to set up; kept so the registry's reset can call it.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
