/*
 * Watchdog started by ConnectTask that waits 20 seconds and then checks whether the connect is
 * still in progress. If it is, it closes the socket and sets the static aborted flag. It then
 * clears connecting and connected, which stops the reader and writer loops, and tells the listener
 * that the connection was lost.
 */
package app.game;

public final class ConnectTimeoutWatcher implements Runnable {
    private ConnectTask task;

    ConnectTimeoutWatcher(ConnectTask task) {
        this.task = task;
    }

    public final void run() {
        try {
            Thread.sleep(20000);
        } catch (InterruptedException e) {
            System.out.println("ERROR 1111111111");
        }
        if (this.task.connection.connecting) {
            try {
                // Any exception from closing is swallowed, including the case where no socket was
                // ever set.
                ServerConnection.getConnection(this.task.connection).close();
            } catch (Exception e2) {
            }
            ServerConnection.aborted = true;
            this.task.connection.connecting = false;
            this.task.connection.connected = false;
            this.task.connection.listener.onDisconnect();
        }
    }
}
