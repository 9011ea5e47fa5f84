package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * The farm: its owner, the bag's farm items (items) and products (otherItems), the kinds of
 * items, the margins of the walkable land in tiles, and the state of the farm screen (8: a
 * message is up, 10: waiting for the server). Using an item on an animal sends 40 (owner, target, item).
 */
public final class Farm {
	private static Farm instance;
	public static int ownerId;
	public static Vector items = new Vector();
	public static Vector otherItems = new Vector();
	public static Vector types = new Vector();
	public static ItemRecord info = new ItemRecord();
	public static int leftMargin = 1;
	public static int rightMargin = 1;
	public int state;
	public int stateParam;

	public static Farm getInstance() {
		if (instance == null) {
			instance = new Farm();
		}
		return instance;
	}

	public final void setState(int state, int param) {
		this.state = state;
		this.stateParam = param;
	}

	/** The kind of the item with that id, or null. */
	public static ItemType getItemType(short id) {
		for (int i = 0; i < types.size(); i++) {
			ItemType type = (ItemType) types.elementAt(i);
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}

	public static ItemRecord findRecord(short id) {
		return ItemRecord.findById(items, id);
	}

	public static ItemRecord findProductRecord(short id) {
		return ItemRecord.findById(otherItems, id);
	}

	public static void useItem(short itemId, int targetId) {
		MessageWriter writer = Effects.getInstance();
		writer.begin((byte) 40);
		try {
			writer.data().writeInt(ownerId);
			writer.data().writeInt(targetId);
			writer.data().writeInt(itemId);
		} catch (IOException e) {
		}
		writer.send();
	}

	/** Uses the item on the animal and waits for the server. */
	public static void applyItem(Farm owner, ItemType type, short itemId, FarmObject target) {
		target.waiting = false;
		useItem(itemId, ((GameState) target).id);
		owner.setState(10, -1);
	}
}
