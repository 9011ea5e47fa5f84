package game;

import game.main.GameMidlet;

/**
 * Requests of the world service. Each request is one message: its command, then its values in
 * argument order, each number as a 4-byte int and each text as UTF, unless its method says
 * otherwise.
 */
public final class ChatService extends Service {
    private static ChatService instance;

    static { Static.regClass(17); cinitclone(); }

    public static void cinitclone() {
    }

    public static ChatService getInstance() {
        return instance == null ? (instance = new ChatService()) : instance;
    }

    /**
     * Asks the server to put the client in a service (3 is the login); the first request opens
     * the connection to the address of the suite's Game-Server setting.
     */
    public void enterGame(int service) {
        // Connects before the message starts, so the request goes out on the opened connection.
        connect();
        startMessage((byte) -29);
        writeByte(service);
        sendMessage();
    }

    /**
     * Opens the connection to the address of the suite's Game-Server setting, unless it is open or
     * opening; the login stage's handlers take what comes.
     */
    private void connect() {
        Network network = Network.getInstance();
        // A call while a connection is already open or still opening leaves it alone, so no second
        // connection starts.
        if (!network.connected && !network.connecting) {
            // Registered before connecting, so the login stage's handlers are in place for the
            // first reply.
            LoginHandlers.register();
            network.connect(GameMidlet.instance.getAppProperty("Game-Server"));
        }
    }

    public void sendCommand(int id) {
        send(21, new int[] { id });
    }

    public void sendCommand(int id, int value) {
        send(22, new int[] { id, value });
    }

    public void register(String target, String serial, String pin) {
        startMessage((byte) 23);
        writeString(target);
        writeString(serial);
        writeString(pin);
        sendMessage();
    }

    public void requestDetail(int id) {
        send(24, new int[] { id });
    }

    public void requestMode(short mode) {
        // The short widens to a 4-byte int like every other value that send writes.
        send(25, new int[] { mode });
    }

    /**
     * The items of a tab of the player's bag.
     */
    public void requestTab(int tab) {
        send(81, new int[] { tab });
    }

    public void requestPage(byte page) {
        send(26, new int[] { page });
    }

    /**
     * A top list (27): 1 Cao Thủ, 2 Câu Cá, 3 Farm. At the game picker, before a login, it opens
     * the connection first, as enterGame does.
     */
    public void requestTop(int kind) {
        // Connects first, so the list can be asked for before any login.
        connect();
        send(27, new int[] { kind });
    }

    public void sendAction(short action) {
        send(28, new int[] { action });
    }

    public void sendAction(int id, byte kind, int value) {
        send(29, new int[] { id, kind, value });
    }

    public void sendBet(int petId, int price) {
        send(30, new int[] { petId, price });
    }

    public void sendCode(int code) {
        send(31, new int[] { code });
    }

    public void sendInteract(int objectId, byte kind, int value) {
        send(32, new int[] { objectId, kind, value });
    }

    public void sendRequest(int id) {
        send(33, new int[] { id });
    }

    public void sendText(int channel, byte kind, String text) {
        startMessage((byte) 34);
        writeValue(channel);
        writeValue(kind);
        writeString(text);
        sendMessage();
    }

    /**
     * A troll effect (code) on the character target.
     */
    public void sendTarget(int code, int target) {
        send(38, new int[] { code, target });
    }

    public void setChannel(int channel) {
        send(35, new int[] { channel });
    }

    /**
     * Logged out, as the mod's NPC hunt finds it, the login opens a new connection first.
     */
    public void login(String user, String password) {
        // Same connect rule as enterGame: nothing new opens when a connection is already open or
        // opening.
        connect();
        startMessage((byte) -2);
        writeString(user);
        writeString(password);
        sendMessage();
    }

    /**
     * The answer to a server menu or dialog: which menu, its kind, and the choice.
     */
    public void answer(int menuId, byte kind, int choice) {
        send(37, new int[] { menuId, kind, choice });
    }

    /**
     * Asks the server for the song of a slot; it comes back as a MIDI file.
     */
    public void send(byte slot) {
        startMessage((byte) 97);
        // One byte, not a 4-byte int as in the other requests.
        writeByte(slot);
        sendMessage();
    }

    public static void clears() {
        // The next getInstance builds a fresh instance.
        instance = null;
    }
}
