package game;

/**
 * The handlers of one stage of the game; register makes them take the server's messages.
 */
public final class MapHandlers {
    public static void register() {
        Account.getInstance().handler = new MapHandlers();
    }
}
