package game;

/**
 * A screen of the game that the screens compare the current one with.
 */
public final class IntroScreen extends BaseScreen {
    /**
     * Stays null until something assigns it.
     */
    public static IntroScreen instance;
}
