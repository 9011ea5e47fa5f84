package unnamed;

import java.io.IOException;

/**
 * The general service. -29 asks the server for a service (3 login, 9 map); the other requests
 * follow the protocol table's rows of the same meaning (21, 22, 25, 27, 28, 30 to 32, 34, 35, 37,
 * 81, 97), or carry ids of their own (110 to 115, 121, 123, 124), the home's.
 */
public final class Effects extends MessageWriter {
	private static Effects instance;

	static {
		Static.regClass(17);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}

	/**
	 * Made on first use; clears drops it, so the next call builds a fresh one.
	 */
	public static Effects getInstance() {
		if (instance == null) {
			instance = new Effects();
		}
		return instance;
	}

	/**
	 * The shape shared by the one-value requests: the command byte, then a four-byte int.
	 */
	private void request(int cmd, int value) {
		this.begin((byte) cmd);
		try {
			this.data().writeInt(value);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendAction(int service) {
		this.begin((byte) -29);
		try {
			// writeByte keeps only the low 8 bits of service, so 300 arrives as 44.
			this.data().writeByte(service);
		} catch (IOException e) {
		}
		this.send();
	}

	/** Uses an item (22), such as bait from the chest onto the hook. */
	public final void play(int itemId, int count) {
		this.begin((byte) 22);
		try {
			this.data().writeInt(itemId);
			this.data().writeInt(count);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void play(int itemId) {
		// The count defaults to 1.
		this.play(itemId, 1);
	}

	public final void sendCode(int code) {
		this.request(31, code);
	}

	public final void select(int playerId) {
		this.request(35, playerId);
	}

	/** Opens an NPC's menu, or the chest, by its id; the server answers with a menu (80). */
	public final void open(int id) {
		this.request(21, id);
	}

	/** Asks for a tab of the bag (4 and 5: food), which the server sends as a menu (80). */
	public final void requestTab(int tab) {
		this.request(81, tab);
	}

	/** The choice taken in the server's menu menuId (37). */
	public final void answer(int menuId, int kind, int choice) {
		this.begin((byte) 37);
		try {
			this.data().writeInt(menuId);
			this.data().writeInt(kind);
			this.data().writeInt(choice);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void requestSong(byte songId) {
		this.begin((byte) 97);
		try {
			this.data().writeByte(songId);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendText(int channel, byte kind, String text) {
		this.begin((byte) 34);
		try {
			this.data().writeInt(channel);
			// kind is a byte but goes out as a full four-byte int.
			this.data().writeInt(kind);
			this.data().writeUTF(text);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void placeBet(int petId, int amount) {
		this.begin((byte) 30);
		try {
			this.data().writeInt(petId);
			this.data().writeInt(amount);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendRequest(short request) {
		// The short widens to int, so this request still carries four bytes.
		this.request(28, request);
	}

	public final void requestMode(short mode) {
		this.request(25, mode);
	}

	public final void interact(int npcId, byte kind, int value) {
		this.begin((byte) 32);
		try {
			this.data().writeInt(npcId);
			this.data().writeInt(kind);
			this.data().writeInt(value);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void requestTopList(int kind) {
		this.request(27, kind);
	}

	public final void enterRoom(int roomId) {
		this.request(115, roomId);
	}

	public final void sendMoveItem(short templateId, int fromX, int fromY, int toX, int toY, byte direction) {
		this.begin((byte) 110);
		try {
			this.data().writeShort(templateId);
			// Coordinates and direction go out as single bytes, so only their low 8 bits reach the
			// server.
			this.data().writeByte(fromX);
			this.data().writeByte(fromY);
			this.data().writeByte(toX);
			this.data().writeByte(toY);
			this.data().writeByte(direction);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendPlayerAction(int playerId) {
		this.request(111, playerId);
	}

	public final void sendRefresh(int kind) {
		this.request(112, kind);
	}

	public final void sendTiles(short[] tiles, int confirm) {
		this.begin((byte) 113);
		try {
			// Layout: the confirm byte, the count as a short, then each tile. Above 65535 tiles
			// the count wraps. A null array throws before anything is sent.
			this.data().writeByte(confirm);
			this.data().writeShort(tiles.length);
			for (int i = 0; i < tiles.length; i++) {
				this.data().writeShort(tiles[i]);
			}
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendInvite(String name, int kind, int value) {
		this.begin((byte) 114);
		try {
			// writeUTF puts a two-byte length in front of the name. A name longer than 65535
			// encoded bytes throws, and the message is sent without the remaining fields.
			this.data().writeUTF(name);
			this.data().writeByte(kind);
			this.data().writeInt(value);
		} catch (IOException e) {
		}
		this.send();
	}

	/** Buys a piece of furniture for a cell of the home, in coins (1) or gold (2). */
	public final void buyItem(short templateId, int currency, int x, int y) {
		this.begin((byte) 123);
		try {
			this.data().writeShort(templateId);
			this.data().writeByte(currency);
			this.data().writeByte(x);
			this.data().writeByte(y);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void removeItem(short templateId, int x, int y) {
		this.begin((byte) 124);
		try {
			this.data().writeShort(templateId);
			this.data().writeByte(x);
			this.data().writeByte(y);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void buyShopItem(byte type, short row, String module) {
		this.begin((byte) 121);
		try {
			this.data().writeByte(type);
			this.data().writeShort(row);
			this.data().writeUTF(module);
		} catch (IOException e) {
		}
		this.send();
	}
}
