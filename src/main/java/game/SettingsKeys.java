package game;

/**
 * The auto chat's settings: the record key of its message and the rest in seconds between two
 * messages, kept in the record store.
 */
public final class SettingsKeys {
    public static String messageKey;
    public static int interval;
    private static String intervalKey;

    static { Static.regClass(53); cinitclone(); }

    public static void cinitclone() {
        messageKey = "autochat";
        intervalKey = "autochattime";
        String stored = MathUtil.get(intervalKey);
        // With no stored value the interval is 5 seconds. A stored value that is not a number
        // makes parseInt throw during class init.
        interval = stored == null ? 5 : Integer.parseInt(stored);
    }

    public static void setInterval(int seconds) {
        interval = seconds;
        // The interval is stored as decimal text and read back at the next cinitclone.
        MathUtil.put(intervalKey, String.valueOf(seconds));
    }

    public static void clears() {
        messageKey = null;
        intervalKey = null;
        interval = 0;
    }
}
