/*
 * Flips AutoBot.returnToStart, except on screen 25, where it only shows a message and changes
 * nothing.
 */
package app.game;

public final class FarmToggleCommand implements Action {
    FarmToggleCommand() {
    }

    @Override
    public final void execute() {
        if (GameState.currentScreen == 25) {
            app.game.PuaruVN.GameContext.showMessage("Hãy ra khỏi farm");
        } else {
            AutoBot.returnToStart = !AutoBot.returnToStart;
        }
    }
}
