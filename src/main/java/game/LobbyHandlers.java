package game;

/**
 * The handlers of the lobby; register makes them take the server's messages. The game rooms' hall
 * is map 21, whose area the map's handlers take.
 */
public final class LobbyHandlers {
    public static void register() {
        // The lobby uses the map's handlers, as its hall is a map area.
        MapHandlers.register();
    }
}
