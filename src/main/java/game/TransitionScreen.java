package game;

/**
 * A screen of the game that the screens compare the current one with.
 */
public final class TransitionScreen extends BaseScreen {
    /**
     * The one shared screen of this kind, compared with the current screen by reference.
     */
    public static TransitionScreen instance;
}
