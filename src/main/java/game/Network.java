package game;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/**
 * The connection to the game server and its state as the screens see it. A frame is
 * [cmd byte][u16 big-endian length][data]; once the key has come, every byte of every frame is
 * XOR-ed with the key byte at a running position, one position for each direction. Messages handed
 * to send wait in outbox until the connection's writer takes them.
 */
public final class Network {
    private static Network instance;
    static boolean userClosed;
    public boolean connected;
    public boolean connecting;
    public boolean loggedIn;
    public boolean loaded;
    public boolean encrypted;
    public String statusText = "";
    public final Vector outbox = new Vector();
    public int receivedBytes;
    public int sentBytes;
    long lastActivityTime;
    Account listener;
    DataInputStream input;
    Thread readerThread;
    byte[] key;
    private int readIndex;
    private int writeIndex;
    private SocketConnection connection;
    private DataOutputStream output;
    private MessageWriter writer;

    static { Static.regClass(0); cinitclone(); }

    public static void cinitclone() {
    }

    public static Network getInstance() {
        return instance == null ? (instance = new Network()) : instance;
    }

    /**
     * Opens the connection to address on a thread of its own; the account takes what the server
     * sends.
     */
    public void connect(String address) {
        // connecting is set before the thread starts, so sends made meanwhile are queued in
        // outbox, not dropped.
        this.listener = Account.getInstance();
        this.connecting = true;
        new Thread(new ConnectTask(this, address)).start();
    }

    /**
     * Queues the message for the writer; without a connection, open or opening, it is dropped.
     */
    public synchronized void send(ByteStream message) {
        // Synchronized with newWriter, so a message either lands in outbox before it is drained or
        // goes straight to the writer.
        if (this.writer != null) {
            this.writer.enqueue(message);
        } else if (this.connecting || this.connected) {
            this.outbox.addElement(message);
        }
    }

    static void setConnection(Network client, SocketConnection connection) {
        client.connection = connection;
    }

    static SocketConnection getConnection(Network client) {
        return client.connection;
    }

    static void setOutput(Network client, DataOutputStream output) {
        client.output = output;
    }

    /**
     * The connection's writer; what was sent while the connection opened goes to it first.
     */
    static MessageWriter newWriter(Network client) {
        // Queued messages reach the writer before any new send can, so the sending order is kept.
        synchronized (client) {
            client.writer = new MessageWriter(client);
            for (int i = 0; i < client.outbox.size(); ++i) {
                client.writer.enqueue((ByteStream) client.outbox.elementAt(i));
            }
            client.outbox.removeAllElements();
            return client.writer;
        }
    }

    static byte decode(Network client, byte b) {
        // Has no encrypted check: call it only once key is set, or key is null here.
        byte out = (byte) (b ^ client.key[client.readIndex]);
        // The position wraps: with a 4-byte key it runs 0, 1, 2, 3, 0, ...
        client.readIndex = (client.readIndex + 1) % client.key.length;
        return out;
    }

    private static byte encode(Network client, byte b) {
        // Before the key arrives, bytes go out unchanged and the write position stays at 0.
        if (!client.encrypted) {
            return b;
        }
        byte out = (byte) (b ^ client.key[client.writeIndex]);
        client.writeIndex = (client.writeIndex + 1) % client.key.length;
        return out;
    }

    /**
     * Writes one frame, encoded once the key has come.
     */
    static void write(Network client, ByteStream message) throws IOException {
        // The message is serialized outside the lock; only the write itself holds it.
        byte[] data = message.toByteArray();
        synchronized (client) {
            DataOutputStream out = client.output;
            // With no output, before connecting or after close, the frame is dropped silently.
            if (out == null) {
                return;
            }
            out.writeByte(encode(client, message.type));
            // The length takes two bytes, high byte first: 300 goes out as 0x01 0x2C. Only the low
            // 16 bits of a longer length are sent.
            out.writeByte(encode(client, (byte) (data.length >> 8)));
            out.writeByte(encode(client, (byte) data.length));
            for (int i = 0; i < data.length; ++i) {
                out.writeByte(encode(client, data[i]));
            }
            out.flush();
            // Counts the 3 header bytes too.
            client.sentBytes += data.length + 3;
        }
    }

    /**
     * Closes the streams and the socket and forgets the session: key, queue and login.
     */
    static void close(Network client) {
        // Both positions go back to 0, so the next key starts each direction at its first byte.
        synchronized (client) {
            client.connected = false;
            client.connecting = false;
            client.encrypted = false;
            client.loggedIn = false;
            client.loaded = false;
            client.writer = null;
            client.outbox.removeAllElements();
            client.readIndex = 0;
            client.writeIndex = 0;
            // An IOException from any close is ignored, and the fields below are cleared anyway.
            try {
                if (client.output != null) {
                    client.output.close();
                }
                if (client.input != null) {
                    client.input.close();
                }
                if (client.connection != null) {
                    client.connection.close();
                }
            } catch (IOException e) {
            }
            client.output = null;
            client.connection = null;
        }
    }

    public static void clears() {
        // The next getInstance makes a new client; this one is not closed here.
        instance = null;
        userClosed = false;
    }
}
