package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The map the player stands on: its id, its size in tiles, its tiles and collision codes where it
 * has them, and the things on it. players holds the characters, drawables everything that is
 * drawn (characters and placed items), ordered by depth.
 */
public final class GameMap {
	public static byte levelId;
	public static int mapWidth;
	public static short mapHeight;
	public static int tileSize;
	public static short[] tiles;
	public static short[] collision;
	public static TileSet tileSet;
	public static Vector players;
	public static Vector drawables;
	public static int focusIndex;

	static {
		Static.regClass(13);
		cinitclone();
	}

	public static void cinitclone() {
		// Defaults: 24-pixel tiles on a map of 20 by 14 tiles.
		tileSize = 24;
		mapWidth = 20;
		mapHeight = 14;
		players = new Vector();
		drawables = new Vector();
		focusIndex = -1;
	}

	public static void clears() {
		// players and drawables become null, and cinitclone must run again before the next
		// addActor or lookup.
		levelId = 0;
		tiles = null;
		collision = null;
		tileSet = null;
		players = null;
		drawables = null;
	}

	/**
	 * Both lists are appended to, but only drawables is re-sorted; players keeps the order in
	 * which actors were added.
	 */
	public static void addActor(MapObject d) {
		players.addElement(d);
		drawables.addElement(d);
		sortByDepth(drawables);
	}

	public static void removeActor(MapObject d) {
		players.removeElement(d);
		drawables.removeElement(d);
	}

	/** The character with that id, or null. */
	public static MapObject findActor(int id) {
		for (int i = 0; i < players.size(); i++) {
			MapObject d = (MapObject) players.elementAt(i);
			if (d instanceof MapCharacter && ((MapCharacter) d).id == id) {
				return d;
			}
		}
		return null;
	}

	/** The pet of the character with that id, or null. */
	public static Follower findFollower(int ownerId) {
		for (int i = 0; i < players.size(); i++) {
			Object d = players.elementAt(i);
			if (d instanceof Follower && ((Follower) d).ownerId == ownerId) {
				return (Follower) d;
			}
		}
		return null;
	}

	/** Orders the list by y, so that what stands lower is drawn later, in front. */
	public static void sortByDepth(Vector v) {
		// Insertion sort. The strict > keeps equal depths in their current order, and anything
		// that is not an Actor counts as depth 0 and goes first.
		for (int i = 1; i < v.size(); i++) {
			Object d = v.elementAt(i);
			int j = i - 1;
			while (j >= 0 && depth(v.elementAt(j)) > depth(d)) {
				j--;
			}
			if (j + 1 != i) {
				v.removeElementAt(i);
				v.insertElementAt(d, j + 1);
			}
		}
	}

	private static int depth(Object d) {
		return d instanceof Actor ? ((Actor) d).y : 0;
	}

	/** A place on the map, in pixels, that a character may stand on. */
	public static boolean isWalkable(int x, int y) {
		// The division happens before the negative check: x = -5 gives col 0, so it is the x < 0
		// test that rejects it.
		int col = x / tileSize;
		int row = y / tileSize;
		if (x < 0 || y < 0 || col >= mapWidth || row >= mapHeight) {
			return false;
		}
		// Without collision data every tile inside the bounds is walkable; with it, only codes 80
		// and 21 are.
		return collision == null || collision[row * mapWidth + col] == 80 || collision[row * mapWidth + col] == 21;
	}

	/** The names of the characters, over everything else. */
	public static void paintOverlay(Graphics g) {
		Camera camera = Camera.getInstance();
		for (int i = 0; i < players.size(); i++) {
			Object d = players.elementAt(i);
			// Only characters with status 0 get a name drawn.
			if (d instanceof MapCharacter && ((Actor) d).status == 0) {
				MapCharacter c = (MapCharacter) d;
				// The name is placed 32 units above the feet and one line higher, then converted
				// to screen pixels.
				PuaruVN.instance.font.drawText(g, c.name, c.x * ScreenMetrics.scale - camera.x,
						(c.y - 32) * ScreenMetrics.scale - camera.y - ScreenMetrics.lineHeight, 2);
			}
		}
	}
}
