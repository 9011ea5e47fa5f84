package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * The furniture that the server lists (126, as the home service starts).
 */
public final class ItemCatalog {
	public static Vector templates = new Vector();

	/**
	 * short n, then each: short id, byte kind, UTF name, int price, int priceAlt, byte n cells of
	 * the footprint (byte x, byte y), byte collisionType, short imageId, byte offsetX, byte offsetY.
	 */
	public static void read(DataInputStream data) throws IOException {
		// Each list from the server replaces the one before.
		templates.removeAllElements();
		// A count of zero or less leaves the list empty.
		for (int n = data.readShort(); n > 0; n--) {
			ItemTemplate t = new ItemTemplate();
			t.id = data.readShort();
			t.kind = data.readByte();
			t.name = data.readUTF();
			t.price = data.readInt();
			t.priceAlt = data.readInt();
			for (int cells = data.readByte(); cells > 0; cells--) {
				// Java evaluates arguments from left to right, so x is read before y, as they come
				// in the stream.
				t.footprint.addElement(new Level(data.readByte(), data.readByte()));
			}
			t.collisionType = data.readByte();
			t.imageId = data.readShort();
			t.offsetX = data.readByte();
			t.offsetY = data.readByte();
			templates.addElement(t);
		}
	}

	/** The template with that id, or null. */
	public static ItemTemplate findTemplate(short id) {
		// The first match wins if two templates share an id.
		for (int i = 0; i < templates.size(); i++) {
			ItemTemplate t = (ItemTemplate) templates.elementAt(i);
			if (t.id == id) {
				return t;
			}
		}
		return null;
	}
}
