package game;

/**
 * A tutorial hint; visible while one is shown.
 */
public final class Hint {
    /**
     * Shared by all hints, so showing any hint marks a hint visible.
     */
    public static boolean visible;
    public int id = -1;

    static { Static.regClass(58); cinitclone(); }

    public static void cinitclone() {
        visible = false;
    }

    public void show(int id) {
        this.id = id;
        visible = true;
    }

    public static void clears() {
        // Only the flag is reset; a hint's id stays as it was.
        visible = false;
    }
}
