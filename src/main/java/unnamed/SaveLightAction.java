package unnamed;

import main.GameMidlet;

public final class SaveLightAction implements MenuAction {
	/**
	 * Selects using the current player's id, then closes the MapScreen instance.
	 */
	public final void execute() {
		Effects.getInstance().select(GameMidlet.player.id);
		MapScreen.getInstance().close();
	}
}
