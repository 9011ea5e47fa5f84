/*
 * Watchdog for a ConnectTask. After 20 seconds, if the client is still connecting, it closes the
 * socket and clears both flags. It also marks the close as user-made, which keeps ConnectTask's
 * catch quiet, and tells the listener.
 */
package game;

import javax.microedition.io.Connection;

public final class ConnectionTimeout implements Runnable {

	private ConnectTask task;

	ConnectionTimeout(ConnectTask task) {
		this.task = task;
	}

	public final void run() {
		try {
			Thread.sleep(20000L);
		} catch (InterruptedException interruptedexception) {
			System.out.println("ERROR 1111111111");
		}
		if (this.task.client.connecting) {
			try {
				((Connection) Network.getConnection(this.task.client)).close();
			} catch (Exception exception) {
			}
			Network.userClosed = true;
			this.task.client.connecting = false;
			this.task.client.connected = false;
			this.task.client.listener.onClosed();
		}
	}
}
