/*
 * Action that passes Game.shareText and Game.shareTitle to ParkService's share call.
 */
package app.game;

public final class RefreshAction implements Action {
    RefreshAction() {
    }

    public final void execute() {
        ParkService.getInstance().share(Game.shareText, Game.shareTitle);
    }
}
