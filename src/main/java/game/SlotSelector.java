package game;

/**
 * Picks a slot on a mini-game screen, as its number key would.
 */
public final class SlotSelector {
    private static SlotSelector instance;

    public static SlotSelector getInstance() {
        return instance == null ? (instance = new SlotSelector()) : instance;
    }

    public void select(BaseScreen screen, short slot) {
        // The slot is passed as the key code the screen would receive.
        screen.onKey(slot);
    }
}
