package app.game;

import app.game.PuaruVN.GameContext;

/**
 * Chăm sóc, "Nhà kho": the farm's warehouse. The eggs laid go into it (56, 1), then what it holds
 * is sold (47); the server sends the farm and the player's coins again. An empty one sells nothing.
 */
public final class WatchCommand implements Action {
    @Override
    public final void execute() {
        // Stored and pending goods together; with 5 stored and 2 pending the message says 7.
        int stock = GameWorld.inventory.quantity + GameWorld.pendingCount;
        if (stock == 0) {
            GameContext.showMessage(GameTexts.sellResultTexts[6]);
            return;
        }
        // Pending goods are reloaded before the flush.
        if (GameWorld.pendingCount > 0) {
            GameWorld.getInstance().reload();
        }
        ParkService.getInstance().flush();
        GameContext.showMessage(GameTexts.sellResultTexts[1] + stock + " nông sản trong kho!");
    }
}
