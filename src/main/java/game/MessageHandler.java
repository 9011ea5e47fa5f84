package game;

import java.io.IOException;

/**
 * The handlers of one stage of the game: they take the server's messages while the account has
 * them registered.
 */
public interface MessageHandler {
    /**
     * Called once for each message; a read past its end comes back as IOException.
     */
    void onMessage(ByteStream message) throws IOException;
}
