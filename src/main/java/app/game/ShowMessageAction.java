package app.game;

import app.game.PuaruVN.GameContext;

public final class ShowMessageAction implements Action {
    private final String message;

    ShowMessageAction(String message) {
        this.message = message;
    }

    public final void execute() {
        GameContext.showMessage(this.message);
    }
}
