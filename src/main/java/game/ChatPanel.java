package game;

/**
 * Registered under id 67; the Static registry's reset calls are all that the package uses of it.
 */
public final class ChatPanel {
    static { Static.regClass(67); cinitclone(); }

    /**
     * Empty; the static block runs it right after registering id 67.
     */
    public static void cinitclone() {
    }

    public static void clears() {
    }
}
