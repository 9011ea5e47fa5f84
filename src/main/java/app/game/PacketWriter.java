/*
 * Outgoing packet queue for one socket, drained on its own thread. enqueue adds packets from any
 * caller. The run loop polls every 10 ms while the connection is connected and still on the socket
 * captured at construction. Packets are sent in first-in, first-out order, and only after the key
 * table has set encrypted. Packets queued before that wait in the queue. An IOException from send
 * ends the thread, and any packets left in the queue are not sent.
 */
package app.game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

public final class PacketWriter implements Runnable {
    private final Vector queue;
    private ServerConnection connection;
    private final SocketConnection socket;

    public PacketWriter(ServerConnection connection) {
        this.connection = connection;
        this.socket = ServerConnection.getConnection(connection);
        this.queue = new Vector();
    }

    public final void enqueue(ByteStream packet) {
        this.queue.addElement(packet);
    }

    public final void run() {
        try {
            // A reconnect replaces the socket, which ends this writer's loop.
            while (this.connection.connected && ServerConnection.getConnection(this.connection) == this.socket) {
                if (this.connection.encrypted) {
                    while (this.queue.size() > 0) {
                        ByteStream packet = (ByteStream) this.queue.elementAt(0);
                        this.queue.removeElementAt(0);
                        ServerConnection.send(this.connection, packet);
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
