package unnamed;

import java.io.IOException;

/**
 * The home's own requests: -87 opens the storage; 116 resets the home, 117 sends to a player.
 */
public final class RoomService extends MessageWriter {
	private static RoomService instance;

	public static RoomService getInstance() {
		if (instance == null) {
			instance = new RoomService();
		}
		return instance;
	}

	public final void sendRequest(int request) {
		this.begin((byte) 116);
		try {
			this.data().writeByte(request);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendMessage(String name) {
		this.begin((byte) 117);
		try {
			this.data().writeUTF(name);
		} catch (IOException e) {
		}
		this.send();
	}
}
