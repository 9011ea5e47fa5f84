package game;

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
     * Joins map mapId in area, or in any area when area is -1.
     */
    public void joinMap(int mapId, int area) {
        MapManager.pendingMap = mapId;
        send(45, new int[] { mapId, area });
    }

    public void open(int screen, int param) {
        send(46, new int[] { screen, param });
    }

    public void copy() {
        send(47, new int[0]);
    }

    public void say(String text) {
        startMessage((byte) 48);
        writeString(text);
        sendMessage();
    }

    public void sendCommand(short command) {
        send(49, new int[] { command });
    }

    public void sendRequest(int id, int kind, int choice) {
        send(55, new int[] { id, kind, choice });
    }

    public static void clears() {
        instance = null;
    }
}
