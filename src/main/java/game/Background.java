/*
 * Registered under id 101; sleep passes its milliseconds on to ThreadUtil as an int.
 */
package game;

public final class Background {
    static { Static.regClass(101); cinitclone(); }

    public static void cinitclone() {
    }

    public static void sleep(long millis) {
        ThreadUtil.sleep((int) millis);
    }

    public static void clears() {
    }
}
