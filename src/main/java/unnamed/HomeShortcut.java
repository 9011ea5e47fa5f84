package unnamed;

import main.GameMidlet;

/**
 * The root row "Nhà": outside a home it enters the player's own, through the home service (-29 8),
 * which loads the tile sheet first and then enters MapScreen.pendingRoom; inside a home it lists the
 * homes of the same mode to visit.
 */
public final class HomeShortcut implements MenuAction {
	public final void execute() {
		// Inside a home the editor is the screen, so the row lists the homes instead of entering
		// one.
		if (PuaruVN.instance.currentScreen == TileMapEditor.instance) {
			TileMapEditor.getInstance().openPendingList();
			return;
		}
		// Set before the request so that the answer enters the player's own room.
		MapScreen.pendingRoom = GameMidlet.player.id;
		Effects.getInstance().sendAction(8);
		PuaruVN.instance.showLoading();
	}
}
