package unnamed;

/**
 * The world the player was in; reset forgets it on logout.
 */
public final class WorldManager {
	private static WorldManager instance;

	public static WorldManager getInstance() {
		if (instance == null) {
			instance = new WorldManager();
		}
		return instance;
	}

	public final void reset() {
		MapScreen.disconnect();
		// The old level and zone are forgotten only after the connection has dropped.
		GameMap.levelId = 0;
		MapScreen.zoneId = -1;
	}
}
