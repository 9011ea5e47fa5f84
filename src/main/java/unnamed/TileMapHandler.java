package unnamed;

/**
 * A screen that takes the chat line typed on it.
 */
public interface TileMapHandler {
	void sendChat(String text);
}
