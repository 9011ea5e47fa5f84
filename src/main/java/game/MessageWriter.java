/*
 * Holds a queue of outgoing streams for one connection and drains it every 10 ms on its own
 * thread. Nothing is sent until the client's encrypted flag is set, so queued streams wait for the
 * key packet. The loop stops once the client disconnects or holds a different connection, and an
 * IOException from write also ends it.
 */
package game;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

public final class MessageWriter implements Runnable {

	private final Vector queue;
	private Network client;
	private final SocketConnection connection;

	public MessageWriter(Network client) {
		this.client = client;
		this.connection = Network.getConnection(client);
		queue = new Vector();
	}

	public final void enqueue(ByteStream stream) {
		queue.addElement(stream);
	}

	public final void run() {
		try {
			do {
				if (!client.connected || Network.getConnection(client) != connection) {
					break;
				}
				if (client.encrypted) {
					while (queue.size() > 0) {
						ByteStream stream = (ByteStream) queue.elementAt(0);
						queue.removeElementAt(0);
						Network.write(client, stream);
					}
				}
				try {
					Thread.sleep(10L);
				} catch (InterruptedException interruptedexception) {
				}
			} while (true);
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
