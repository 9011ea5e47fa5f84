package game;

/**
 * Registered under id 23; the Static registry's reset calls are all that the package uses of it.
 */
public final class Sound {
    static { Static.regClass(23); cinitclone(); }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
