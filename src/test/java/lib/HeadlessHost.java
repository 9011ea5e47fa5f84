package lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a MIDlet of the suite under MicroEmulator's headless host, in the test's own class
 * loader so that a test sees the MIDlet's statics, and hands it keys as the host would.
 */
public final class HeadlessHost {

    public interface Condition {
        boolean holds() throws Exception;
    }

    private HeadlessHost() {
    }

    /** Starts the MIDlet; extra host arguments (such as --propertiesjad FILE) come first. */
    public static void start(String midletClass, String[] hostArguments) {
        List args = new ArrayList();
        // The MIDlet's classes are loaded by the system class loader, the same one as the tests',
        // so both see one set of statics.
        args.add("--usesystemclassloader");
        args.addAll(Arrays.asList(hostArguments));
        // The MIDlet class goes after every host argument.
        args.add(midletClass);
        Headless.main((String[]) args.toArray(new String[args.size()]));
    }

    /** Waits up to timeoutMillis for the condition; fails with message when it never holds. */
    public static void waitFor(String message, long timeoutMillis, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is checked before the clock, so one that holds at once passes even with a
        // zero timeout.
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out: " + message);
            }
            // Polled every 20 ms, so a timeout may be overshot by up to one poll and one check.
            Thread.sleep(20);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return display().getCurrent();
    }

    /** A key press and release, as the host delivers them to the current screen. */
    public static void key(int keyCode) {
        // Press and release are sent together with no pause, so a held key is not simulated.
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }
}
