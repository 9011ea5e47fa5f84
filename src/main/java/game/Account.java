package game;

/**
 * The account's session: which handler takes the server's messages.
 */
public final class Account {
    private static Account instance;
    public Object handler;

    static { Static.regClass(43); cinitclone(); }

    public static void cinitclone() {
    }

    public static Account getInstance() {
        return instance == null ? (instance = new Account()) : instance;
    }

    public static void clears() {
        instance = null;
    }
}
