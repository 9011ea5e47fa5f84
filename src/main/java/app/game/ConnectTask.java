/*
 * Opens the server socket on its own thread and sets up the connection's streams. It starts the
 * writer and PacketReader threads, then sends the opening -27 packet. A ConnectTimeoutWatcher is
 * started first and shares the connecting flag and the static aborted flag with this task.
 * Clearing connecting tells the watcher the connect finished in time. A set aborted flag tells the
 * failure path here that the watcher has already reported the disconnect.
 */
package app.game;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

public final class ConnectTask implements Runnable {
    private final String address;
    final ServerConnection connection;

    ConnectTask(ServerConnection connection, String address) {
        this.connection = connection;
        this.address = address;
    }

    public final void run() {
        ServerConnection.aborted = false;
        new Thread(new ConnectTimeoutWatcher(this)).start();
        // connected is set before the socket opens because the reader and writer loops run only
        // while it is true.
        this.connection.connecting = true;
        this.connection.connected = true;
        try {
            String url = this.address;
            ServerConnection.setConnection(this.connection, (SocketConnection) Connector.open(url));
            ServerConnection.setOutput(this.connection, ((OutputConnection) ServerConnection.getConnection(this.connection)).openDataOutputStream());
            this.connection.input = ((InputConnection) ServerConnection.getConnection(this.connection)).openDataInputStream();
            new Thread(ServerConnection.getWriter(this.connection)).start();
            // The PacketReader is built after setConnection, so it captures this socket and stops
            // once the connection holds a different one.
            this.connection.readerThread = new Thread(new PacketReader(this.connection));
            this.connection.readerThread.start();
            this.connection.connectTime = System.currentTimeMillis();
            // The -27 packet goes through ServerConnection.send directly rather than the writer
            // queue, because the writer only drains its queue once encryption is on.
            ServerConnection.send(this.connection, new ByteStream((byte) -27));
            // Clearing connecting here makes the watcher leave the socket open when its 20 second
            // wait ends.
            this.connection.connecting = false;
        } catch (Exception err) {
            err.printStackTrace();
            try {
                // The pause lets a watcher that is timing out at the same moment set aborted
                // before the check below.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            // When the watcher aborted, it has already called onDisconnect, so this branch reports
            // a failure only once.
            if (!ServerConnection.aborted && this.connection.listener != null) {
                this.connection.reset();
                this.connection.listener.onDisconnect();
            }
        }
    }
}
