/*
 * Reads framed packets from one socket on its own thread until the connection closes or switches
 * to another socket. Each frame is a kind byte, a two-byte big-endian length and that many data
 * bytes. Once encryption is on, every byte in a frame goes through ServerConnection.decrypt in
 * stream order. Kind -27 carries the key table, which turns encryption on and lets PacketWriter
 * start draining its queue. Every other packet goes to the listener. When reading fails on the
 * live socket, the listener is told about a timeout or a disconnect, and the connection is closed.
 */
package app.game;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class PacketReader implements Runnable {
    private ServerConnection connection;
    private final SocketConnection socket;

    PacketReader(ServerConnection connection) {
        this.connection = connection;
        this.socket = ServerConnection.getConnection(connection);
    }

    public final void run() {
        ServerConnection conn;
        try {
            while (true) {
                conn = this.connection;
                // a connection's reader reads and ends its own connection only, not the next one
                if (!conn.connected || ServerConnection.getConnection(conn) != this.socket) {
                    break;
                }
                byte kind = this.connection.input.readByte();
                if (this.connection.encrypted) {
                    kind = ServerConnection.decrypt(this.connection, kind);
                }
                int len;
                if (this.connection.encrypted) {
                    byte d1 = ServerConnection.decrypt(this.connection, this.connection.input.readByte());
                    byte d2 = ServerConnection.decrypt(this.connection, this.connection.input.readByte());
                    // The two decrypted length bytes are joined high byte first, so 0x01, 0x02
                    // gives 258.
                    len = ((d1 & 255) << 8) | (d2 & 255);
                } else {
                    // An unencrypted length is an unsigned 16-bit value from 0 to 65535.
                    len = this.connection.input.readUnsignedShort();
                }
                byte[] data = new byte[len];
                int totalRead = 0;
                int attempt = 0;
                // read can return fewer bytes than asked, so the loop repeats until len bytes
                // arrive. It stops early if the stream ends and read returns -1. A zero length
                // skips the loop entirely.
                while (attempt != -1 && totalRead < len) {
                    int read = this.connection.input.read(data, totalRead, len - totalRead);
                    attempt = read;
                    if (read > 0) {
                        totalRead += read;
                        // The extra 5 is added only on the first chunk of a packet, when totalRead
                        // still equals that chunk's size.
                        this.connection.bytesReceived += read + (totalRead == read ? 5 : 0);
                        int bytes = ServerConnection.getInstance().bytesReceived + ServerConnection.getInstance().bytesCarried;
                        // The traffic text uses the shared instance's received and carried totals,
                        // in tenths of a KB. For example, 2600 bytes gives 2 and 552 / 102 = 5, so
                        // the text reads "2.5Kb".
                        this.connection.traffic = new StringBuffer(String.valueOf(bytes / 1024)).append(".").append((bytes % 1024) / 102).append("Kb").toString();
                    }
                }
                if (this.connection.encrypted) {
                    for (int i = 0; i < data.length; i++) {
                        data[i] = ServerConnection.decrypt(this.connection, data[i]);
                    }
                }
                ByteStream packet = new ByteStream(kind, data);
                // A failure while handling one packet is printed and the loop goes on to the next
                // frame. A read failure escapes to the outer catch and ends the loop.
                try {
                    if (packet.kind == -27) {
                        readKeyTable(packet);
                    } else {
                        this.connection.listener.onPacket(packet);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
        }
        conn = this.connection;
        // This block runs only if the loop ended by an exception while this socket was still the
        // live one. A deliberate disconnect or a reconnect skips it.
        if (conn.connected && ServerConnection.getConnection(conn) == this.socket) {
            if (this.connection.listener != null) {
                // A failure more than 500 ms after connectTime is reported as a timeout, and an
                // earlier one as a disconnect.
                if (System.currentTimeMillis() - this.connection.connectTime > 500) {
                    this.connection.listener.onTimeout();
                } else {
                    this.connection.listener.onDisconnect();
                }
            }
            if (ServerConnection.getConnection(this.connection) != null) {
                ServerConnection.disconnect(this.connection);
            }
        }
    }

    // The key arrives XOR-chained; each byte is unchained with the previous one before decryption is enabled.
    private void readKeyTable(ByteStream packet) throws IOException {
        byte keyLen = packet.getDataIn().readByte();
        this.connection.key = new byte[keyLen];
        for (int i = 0; i < keyLen; i++) {
            this.connection.key[i] = packet.getDataIn().readByte();
        }
        for (int i = 0; i < this.connection.key.length - 1; i++) {
            // Each step uses the entry already unchained before it. Received bytes 3, 5, 6 become
            // 3, 6, 0.
            this.connection.key[i + 1] = (byte) (this.connection.key[i + 1] ^ this.connection.key[i]);
        }
        this.connection.encrypted = true;
    }
}
