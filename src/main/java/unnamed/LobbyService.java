package unnamed;

/**
 * Asks for the list of rooms (118); the answer fills PlayerListScreen.entries.
 */
public final class LobbyService extends MessageWriter {
	private static LobbyService instance;

	/**
	 * Made on first use; every request goes through this one writer.
	 */
	public static LobbyService getInstance() {
		if (instance == null) {
			instance = new LobbyService();
		}
		return instance;
	}

	public final void requestList() {
		this.begin((byte) 118);
		this.send();
	}
}
