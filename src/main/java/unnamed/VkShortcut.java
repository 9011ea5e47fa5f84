package unnamed;

/**
 * "vk" (về khu): back to the map that "pg" or "dt" kept (-1), or to map N, at the place they kept
 * (PgDtShortcut).
 */
public final class VkShortcut implements MenuAction {
	private final int map;

	VkShortcut(int map) {
		this.map = map;
	}

	public final void execute() {
		PuaruVN.instance.closeMenu();
		// The menu closes and the connection drops before the rejoin.
		MapScreen.disconnect();
		// The kept x and y are used even when a map number is given.
		Leaderboard.getInstance().rejoin(this.map == -1 ? PgDtShortcut.savedMap : this.map, -1, PgDtShortcut.savedX, PgDtShortcut.savedY);
	}
}
