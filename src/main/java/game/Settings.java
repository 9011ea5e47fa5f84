/*
 * Holds one options instance created on first request and a full-screen flag that starts false;
 * clears drops the instance and resets the flag.
 */
package game;

/**
 * Screen options; options[4] mirrors fullScreen.
 */
public final class Settings {
    private static Settings instance;
    public static boolean fullScreen;
    public int[] options = new int[8];

    static { Static.regClass(31); cinitclone(); }

    public static void cinitclone() {
        fullScreen = false;
    }

    public static Settings getInstance() {
        return instance == null ? (instance = new Settings()) : instance;
    }

    public static void clears() {
        instance = null;
        fullScreen = false;
    }
}
