package game;

/**
 * Registered under id 10; the Static registry's reset calls are all that the package uses of it.
 */
public final class AudioPlayer {
    static { Static.regClass(10); cinitclone(); }

    /**
     * Nothing to set up when the class is registered.
     */
    public static void cinitclone() {
    }

    /**
     * No statics to reset.
     */
    public static void clears() {
    }
}
