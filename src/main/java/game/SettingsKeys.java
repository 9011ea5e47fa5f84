package game;

/**
 * Registered under id 53; the Static registry's reset calls are all that the package uses of it.
 */
public final class SettingsKeys {
    static { Static.regClass(53); cinitclone(); }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
