package unnamed;

import java.io.IOException;

import main.GameMidlet;

/**
 * The map service: joining an area, walking (54), saying something in the area (3), and the
 * player's own actions (49 with the action's id).
 */
public final class NetworkService extends MessageWriter {
	private static NetworkService instance;
	/** The last line said, for "k" to say again. */
	public String lastChat;

	public static NetworkService getInstance() {
		if (instance == null) {
			instance = new NetworkService();
		}
		return instance;
	}

	/** Joins an area of a map (-1: the first with room) where the player stands now. */
	public final void changeArea(int map, int area) {
		// Nothing is written here; the player's current position goes with the rejoin.
		Leaderboard.getInstance().rejoin(map, area, GameMidlet.player.x, GameMidlet.player.y);
	}

	public final void sendMove(int x, int y) {
		this.begin((byte) 54);
		try {
			// writeShort keeps the low 16 bits, so only coordinates from -32768 to 32767 arrive
			// unchanged.
			this.data().writeShort(x);
			this.data().writeShort(y);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendChat(String text) {
		// Set before sending, so "k" repeats this line even if the send fails.
		this.lastChat = text;
		this.begin((byte) 3);
		try {
			this.data().writeUTF(text);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendAction(short action) {
		this.begin((byte) 49);
		try {
			// The short id goes out as a 4-byte int.
			this.data().writeInt(action);
		} catch (IOException e) {
		}
		this.send();
	}
}
