package game;

/**
 * Registered under id 59; the Static registry's reset calls are all that the package uses of it.
 */
public final class Pets {
    static { Static.regClass(59); cinitclone(); }

    /**
     * Nothing to set up; kept so the registry's reset can call it.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
