package game;

import java.util.Vector;

/**
 * The connection's state as the screens see it. Messages handed to send wait in outbox until the
 * connection's writer takes them.
 */
public final class Network {
    private static Network instance;
    public boolean connected;
    public boolean loggedIn;
    public boolean loaded;
    public String statusText = "";
    public final Vector outbox = new Vector();

    static { Static.regClass(0); cinitclone(); }

    public static void cinitclone() {
    }

    public static Network getInstance() {
        return instance == null ? (instance = new Network()) : instance;
    }

    public void send(ByteStream message) {
        this.outbox.addElement(message);
    }

    public static void clears() {
        instance = null;
    }
}
