/*
 * Reads framed packets from a Network client's input on its own thread and hands each one to the
 * client's listener. A frame is a type byte, a two-byte big-endian length and that many data
 * bytes, each passed through Network.decode once encryption is on. A type -27 packet instead
 * installs the key and turns encryption on. When the loop ends, whether by exception or by a flag,
 * the listener hears onTimeout or onClosed and the connection is closed.
 */
package game;

import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class MessageReader implements Runnable {

	private Network client;
	private final SocketConnection connection;

	MessageReader(Network client) {
		this.client = client;
		this.connection = Network.getConnection(client);
	}

	public final void run() {
		try {
			// a connection's reader reads and ends its own connection only, not the next one
			while (client.connected && Network.getConnection(client) == connection) {
				byte type = client.input.readByte();
				if (client.encrypted) {
					type = Network.decode(client, type);
				}
				int length;
				if (client.encrypted) {
					byte high = client.input.readByte();
					byte low = client.input.readByte();
					// Masking with 0xFF stops decoded bytes from sign-extending; e.g. high 0x01
					// and low 0x2C give 300.
					length = (Network.decode(client, high) & 0xFF) << 8 | (Network.decode(client, low) & 0xFF);
				} else {
					length = client.input.readUnsignedShort();
				}
				byte[] data = new byte[length];
				int read = 0;
				int total = 0;
				// read may return fewer bytes than asked for, so it repeats until length bytes
				// have arrived or the stream reports -1.
				while (read != -1 && total < length) {
					read = client.input.read(data, total, length - total);
					if (read > 0) {
						total += read;
						client.receivedBytes += read + (total == read ? 5 : 0);
						int stats = Network.getInstance().receivedBytes + Network.getInstance().sentBytes;
						// Shows whole kilobytes plus one tenth digit; e.g. 2600 bytes gives 2600 /
						// 1024 = 2 and 552 / 102 = 5, so "2.5Kb".
						client.statusText = new StringBuffer(String.valueOf(stats / 1024)).append(".").append(stats % 1024 / 102).append("Kb").toString();
					}
				}
				if (client.encrypted) {
					for (int i = 0; i < data.length; i++) {
						data[i] = Network.decode(client, data[i]);
					}
				}
				ByteStream stream = new ByteStream(type, data);
				// A handler's exception is printed and the loop goes on, so one failing packet
				// does not end the connection.
				try {
					if (stream.type == -27) {
						this.handleKeyPacket(stream);
					} else {
						client.listener.onMessage(stream);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
			}
		} catch (Exception exception1) {
		}
		if (client.connected && Network.getConnection(client) == connection) {
			if (client.listener != null) {
				// onTimeout when more than 500 ms have passed since lastActivityTime, otherwise
				// onClosed.
				if (System.currentTimeMillis() - client.lastActivityTime > 500L) {
					client.listener.onTimeout();
				} else {
					client.listener.onClosed();
				}
			}
			if (Network.getConnection(client) != null) {
				Network.close(client);
			}
		}
	}

	/**
	 * The first byte is the key length. Each key byte is then XORed with the already chained
	 * previous one, so 1, 2, 4 become 1, 3, 7. encrypted turns on only after the key is complete,
	 * which is also when MessageWriter starts sending.
	 */
	private void handleKeyPacket(ByteStream stream) throws IOException {
		int keyLen = stream.dataInput().readByte();
		client.key = new byte[keyLen];
		for (int i = 0; i < keyLen; i++) {
			client.key[i] = stream.dataInput().readByte();
		}
		for (int i = 0; i < client.key.length - 1; i++) {
			client.key[i + 1] ^= client.key[i];
		}
		client.encrypted = true;
	}
}
