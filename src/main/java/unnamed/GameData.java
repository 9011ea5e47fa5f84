package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The game's tables of plants and animals by id, and the kitchen's recipes, as the server sends
 * them, and its icons.
 */
public final class GameData {
	public static Hashtable plants = new Hashtable();
	public static Hashtable animals = new Hashtable();
	public static Vector recipes = new Vector();

	public static PlantType getPlant(short id) {
		// The keys are Short objects, so callers must pass a short id for the lookup to match.
		return (PlantType) plants.get(new Short(id));
	}

	public static AnimalType getAnimal(short id) {
		return (AnimalType) animals.get(new Short(id));
	}

	public static void drawIcon(Graphics g, int iconId, int x, int y, int anchor) {
		ImageCache.draw(g, (short) iconId, x, y, anchor);
	}

	/** Forgets the tables, for the next player. */
	public static void clearCache() {
		plants.clear();
		animals.clear();
		recipes.removeAllElements();
	}
}
