/*
 * Menu action copying the player's name and id into the clipboard singleton.
 */
package game;

public final class ConfirmAction implements MenuAction {

	ConfirmAction() {
	}

	public final void execute() {
		Clipboard.getInstance().copy(GameState.playerName, GameState.playerId);
	}
}
