package unnamed;

import java.util.Vector;

/**
 * The furniture that the server lists.
 */
public final class ItemCatalog {
	public static Vector templates = new Vector();

	/** The template with that id, or null. */
	public static ItemTemplate findTemplate(short id) {
		for (int i = 0; i < templates.size(); i++) {
			ItemTemplate t = (ItemTemplate) templates.elementAt(i);
			if (t.id == id) {
				return t;
			}
		}
		return null;
	}
}
