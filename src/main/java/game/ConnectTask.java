/*
 * Opens a socket for a Network client on a worker thread, attaches its data streams, and starts a
 * writer thread and a MessageReader thread. It then writes a one-byte -27 packet. connecting stays
 * true until all of that succeeds, and that flag is what ConnectionTimeout checks.
 */
package game;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

public final class ConnectTask implements Runnable {

	private final String address;
	final Network client;

	ConnectTask(Network client, String address) {
		this.client = client;
		this.address = address;
	}

	public final void run() {
		Network.userClosed = false;
		// The watchdog starts before the open, so an open still pending after 20 seconds gets
		// closed by it.
		new Thread(new ConnectionTimeout(this)).start();
		client.connecting = true;
		client.connected = true;
		try {
			Network.setConnection(client, (SocketConnection) Connector.open(this.address));
			Network.setOutput(client, ((OutputConnection) Network.getConnection(client)).openDataOutputStream());
			client.input = ((InputConnection) Network.getConnection(client)).openDataInputStream();
			new Thread(Network.newWriter(client)).start();
			client.readerThread = new Thread(new MessageReader(client));
			client.readerThread.start();
			client.lastActivityTime = System.currentTimeMillis();
			Network.write(client, new ByteStream((byte) -27));
			client.connecting = false;
		} catch (Exception exception) {
			exception.printStackTrace();
			try {
				Thread.sleep(500L);
			} catch (InterruptedException interruptedexception) {
			}
			// ConnectionTimeout sets userClosed before calling onClosed, so a timeout is not
			// reported a second time here.
			if (!Network.userClosed && client.listener != null) {
				Network.close(client);
				client.listener.onClosed();
			}
		}
	}
}
