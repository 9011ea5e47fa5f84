package app.game;

public final class RefreshAction implements Action {
    RefreshAction() {
    }

    public final void execute() {
        Clipboard.getInstance().share(Game.shareText, Game.shareTitle);
    }
}
