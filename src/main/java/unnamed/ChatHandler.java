package unnamed;

/**
 * A screen that takes the chat line typed on it.
 */
public interface ChatHandler {
	/**
	 * Each implementing screen decides where the typed line goes.
	 */
	void sendChat(String text);
}
