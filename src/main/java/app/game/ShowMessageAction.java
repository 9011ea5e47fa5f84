/*
 * Action that shows its fixed message through GameMidlet.showMessage when executed.
 */
package app.game;

import app.game.main.GameMidlet;

public final class ShowMessageAction implements Action {
    private final String message;

    ShowMessageAction(String message) {
        this.message = message;
    }

    public final void execute() {
        GameMidlet.showMessage(this.message);
    }
}
