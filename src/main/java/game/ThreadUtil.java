package game;

/**
 * Sleeping and the titled confirm dialog. frameDelay holds the game speed setting, the
 * milliseconds added to each frame.
 */
public final class ThreadUtil {
    public static long frameDelay;

    static { Static.regClass(100); cinitclone(); }

    public static void cinitclone() {
        frameDelay = 0L;
    }

    /**
     * An interrupt ends the sleep early and is ignored.
     */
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

    /**
     * text with every from replaced by to.
     */
    public static String replaceAll(String text, String from, String to) {
        StringBuffer out = new StringBuffer();
        int start = 0;
        int found;
        // from must not be empty, or the loop never moves on. For example, "a-b-c" with "-" to "+"
        // gives "a+b+c".
        while ((found = text.indexOf(from, start)) != -1) {
            out.append(text.substring(start, found)).append(to);
            start = found + from.length();
        }
        return out.append(text.substring(start)).toString();
    }

    public static void clears() {
        frameDelay = 0L;
    }
}
