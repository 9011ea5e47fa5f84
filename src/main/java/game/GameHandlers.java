package game;

/**
 * The handlers of one stage of the game; register makes them take the server's messages.
 */
public final class GameHandlers {
    public static void register() {
        // Replaces whatever handler the account held, so only one stage takes messages at a time.
        Account.getInstance().handler = new GameHandlers();
    }
}
