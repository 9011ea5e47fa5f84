/*
 * Sleeps by handing the milliseconds to ThreadUtil.sleep, which ignores interruptions.
 */
package game;

public final class TimeUtil {
    static { Static.regClass(22); cinitclone(); }

    public static void cinitclone() {
    }

    public static void sleep(int millis) {
        ThreadUtil.sleep(millis);
    }

    public static void clears() {
    }
}
