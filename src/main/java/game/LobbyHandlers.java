package game;

/**
 * The handlers of one stage of the game; register makes them take the server's messages.
 */
public final class LobbyHandlers {
    public static void register() {
        Account.getInstance().handler = new LobbyHandlers();
    }
}
