package game;

/**
 * Sleeping and the titled confirm dialog. brightnessValue holds the game speed setting.
 */
public final class ThreadUtil {
    public static long brightnessValue;

    static { Static.regClass(100); cinitclone(); }

    public static void cinitclone() {
        brightnessValue = 0L;
    }

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    /**
     * The title on the first line and the text under it; OK runs action.
     */
    public static void showDialog(String title, String text, MenuAction action) {
        PuaruVN.app.showDialog(title + "\n" + text, action);
    }

    public static void clears() {
        brightnessValue = 0L;
    }
}
