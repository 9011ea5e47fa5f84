package game;

/**
 * Opens the farm shop.
 */
public final class NpcRefreshTask implements MenuAction {
    public void execute() {
        Inventory.getInstance().sendCommand(4);
    }
}
