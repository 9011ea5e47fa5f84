package game;

/**
 * Which part of the world the player was in (0 to 6), to return there.
 */
public final class ModeState {
    private static ModeState instance;
    public int mode;

    /**
     * Made on first use; with no clears method, a reset keeps its mode.
     */
    public static ModeState getInstance() {
        return instance == null ? (instance = new ModeState()) : instance;
    }
}
