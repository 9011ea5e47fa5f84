package game;

/**
 * Handler of the server's messages while this part of the game is open; GameFlow installs it.
 */
public final class InventoryHandler {
    public static InventoryHandler instance;
}
