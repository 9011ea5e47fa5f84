package game;

import game.main.GameMidlet;

/**
 * Requests of the park service: moving between maps and areas, chat, and item requests.
 */
public final class Clipboard extends Service {
    private static Clipboard instance;

    static { Static.regClass(54); cinitclone(); }

    public static void cinitclone() {
    }

    public static Clipboard getInstance() {
        return instance == null ? (instance = new Clipboard()) : instance;
    }

    /**
     * Joins map mapId in area, or in the first area with room when area is -1, where the player
     * stands now.
     */
    public void joinMap(int mapId, int area) {
        // Set before the move is sent. Unlike open, this sends the player's current spot, not -1,
        // -1.
        MapManager.pendingMap = mapId;
        MessageSender.getInstance().sendMove(mapId, area, GameMidlet.player.x, GameMidlet.player.y);
    }

    /**
     * Goes to another zone (map): at the place where the player last stood there.
     */
    public void changeZone(int zone, int area) {
        // The same request as open.
        open(zone, area);
    }

    /**
     * Opens map screen in area param (-1: the first with room), at the place where the player
     * last stood there.
     */
    public void open(int screen, int param) {
        MapManager.pendingMap = screen;
        // -1, -1 asks for the spot where the player last stood on that map.
        MessageSender.getInstance().sendMove(screen, param, -1, -1);
    }

    /**
     * Tells the area where the player walked to.
     */
    public void walk(int x, int y) {
        startMessage((byte) 54);
        // Coordinates go out as shorts here, not as the 4-byte ints that send writes.
        writeShort(x);
        writeShort(y);
        sendMessage();
    }

    public void copy() {
        send(47, new int[0]);
    }

    public void say(String text) {
        startMessage((byte) 3);
        writeString(text);
        sendMessage();
    }

    public void sendCommand(short command) {
        send(49, new int[] { command });
    }

    public void sendRequest(int id, int kind, int choice) {
        send(57, new int[] { id, kind, choice });
    }

    public static void clears() {
        // The next getInstance builds a fresh instance.
        instance = null;
    }
}
