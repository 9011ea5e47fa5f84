package game;

/**
 * Registered under id 41; the Static registry's reset calls are all that the package uses of it.
 */
public final class Rewards {
    static { Static.regClass(41); cinitclone(); }

    /**
     * Empty, as the class holds no state for the registry to reset.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
