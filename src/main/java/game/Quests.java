package game;

/**
 * Registered under id 52; the Static registry's reset calls are all that the package uses of it.
 */
public final class Quests {
    static { Static.regClass(52); cinitclone(); }

    /**
     * Empty, as the class holds no state for the registry to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
