package app.game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

public final class PacketWriter implements Runnable {
    private final Vector queue;
    private Prefs connection;
    private final SocketConnection socket;

    public PacketWriter(Prefs connection) {
        this.connection = connection;
        this.socket = Prefs.getConnection(connection);
        this.queue = new Vector();
    }

    public final void enqueue(ByteStream packet) {
        this.queue.addElement(packet);
    }

    public final void run() {
        try {
            while (this.connection.connected && Prefs.getConnection(this.connection) == this.socket) {
                if (this.connection.encrypted) {
                    while (this.queue.size() > 0) {
                        ByteStream packet = (ByteStream) this.queue.elementAt(0);
                        this.queue.removeElementAt(0);
                        Prefs.send(this.connection, packet);
                    }
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        } catch (IOException err) {
            err.printStackTrace();
        }
    }
}
