/*
 * Each request writes its type byte with begin, then its fields through data(), then calls send.
 * An IOException while writing is dropped, and send still runs.
 */
package unnamed;

import java.io.IOException;

/**
 * The farm's requests: its tables (51: account) and state (43), cook a recipe (119), ask for
 * animals (120), use an item on a farm object (40: owner, target, item).
 */
public final class RequestSender extends MessageWriter {
	private static RequestSender instance;

	/**
	 * Created on the first call and reused after that.
	 */
	public static RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	public final void requestTables(int account) {
		this.begin((byte) 51);
		try {
			this.data().writeInt(account);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void requestFarm() {
		this.begin((byte) 43);
		this.send();
	}

	public final void sendCraft(short recipeId) {
		this.begin((byte) 119);
		try {
			this.data().writeShort(recipeId);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendAnimalRequest(AnimalType type, int count) {
		this.begin((byte) 120);
		try {
			this.data().writeByte(type.kind);
			// writeByte keeps only the low eight bits, so a count of 300 goes out as 44.
			this.data().writeByte(count);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void sendTransfer(int ownerId, int targetId, short itemId) {
		this.begin((byte) 40);
		try {
			this.data().writeInt(ownerId);
			this.data().writeInt(targetId);
			// The short item id goes out widened to a four-byte int.
			this.data().writeInt(itemId);
		} catch (IOException e) {
		}
		this.send();
	}
}
