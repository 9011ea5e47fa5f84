package game;

/**
 * Registered under id 75; the Static registry's reset calls are all that the package uses of it.
 */
public final class Achievements {
    static { Static.regClass(75); cinitclone(); }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
