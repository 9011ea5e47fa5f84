package game;

/**
 * A screen of the game that the screens compare the current one with.
 */
public final class ConnectScreen extends BaseScreen {
    /**
     * Null until something assigns it.
     */
    public static ConnectScreen instance;
}
