package unnamed;

/**
 * A point of the map (x, y, and a value carried with it), or the size of a map: its length and
 * the height of its ground.
 */
public final class Level {
	public int x;
	public int y;
	public int value;
	public int length;
	public int groundY;

	public Level() {
	}

	/**
	 * For footprint cells; value stays 0.
	 */
	public Level(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Level(int x, int y, int value) {
		this.x = x;
		this.y = y;
		this.value = value;
	}
}
