package unnamed;

/**
 * The view onto the map, in scaled pixels. moveTo centres a point; the view slides toward it a
 * little each frame and stays inside the map. While frozen it does not follow the player.
 */
public final class Camera {
	private static Camera instance;
	public static boolean frozen;
	public int x;
	public int y;
	public int targetX;
	public int targetY;

	static {
		Static.regClass(69);
		cinitclone();
	}

	public static void cinitclone() {
		frozen = false;
	}

	public static void clears() {
		instance = null;
		frozen = false;
	}

	public static Camera getInstance() {
		// Made on first use; clears drops it, so the next call builds a fresh one.
		if (instance == null) {
			instance = new Camera();
		}
		return instance;
	}

	public final void moveTo(int px, int py) {
		// The target is the view's top-left corner, so that px, py lands mid-screen.
		this.targetX = px - PuaruVN.instance.screenWidth / 2;
		this.targetY = py - PuaruVN.instance.screenHeight / 2;
		this.clamp();
	}

	/** Fits the view to the map that was just loaded and jumps to its target. */
	public final void setMode(int mode) {
		// Clamping before the jump keeps the very first frame inside the map.
		this.clamp();
		this.x = this.targetX;
		this.y = this.targetY;
	}

	public final void update() {
		// Moves a quarter of the gap plus one pixel toward the target, so the view always arrives.
		// For example, a gap of 10 moves 3, then 2, 2, 1, 1, 1.
		this.x += (this.targetX - this.x) / 4 + (this.targetX > this.x ? 1 : this.targetX < this.x ? -1 : 0);
		this.y += (this.targetY - this.y) / 4 + (this.targetY > this.y ? 1 : this.targetY < this.y ? -1 : 0);
	}

	private void clamp() {
		int maxX = GameMap.mapWidth * GameMap.tileSize * ScreenMetrics.scale - PuaruVN.instance.screenWidth;
		int maxY = GameMap.mapHeight * GameMap.tileSize * ScreenMetrics.scale - PuaruVN.instance.screenHeight;
		// If the map is narrower than the screen, maxX is negative and the target is pinned to 0.
		this.targetX = Math.max(0, Math.min(this.targetX, maxX));
		this.targetY = Math.max(0, Math.min(this.targetY, maxY));
	}
}
