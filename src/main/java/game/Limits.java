package game;

/**
 * Whether more farm requests may go out: only while the connection stands.
 */
public final class Limits {
    public static boolean hasRoom() {
        return Network.getInstance().connected;
    }

    public static boolean isFull() {
        return !Network.getInstance().connected;
    }
}
