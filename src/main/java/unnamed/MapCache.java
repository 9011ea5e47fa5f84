package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the map seen through the camera. The ground (the tiles where the map has them, else
 * plain grass with a grid of paths) is drawn once into an image and kept until invalidate.
 */
public final class MapCache {
	private static Image ground;
	public int sceneId;

	public static void invalidate() {
		// ground is static, so this drops it for every MapCache; the next paintBack draws it
		// again.
		ground = null;
	}

	public final void load(int sceneId) {
		this.sceneId = sceneId;
		// A new scene needs its ground drawn again.
		invalidate();
	}

	/** Moves everyone on the map one step toward where they are going, the player aside. */
	public final void update() {
		for (int i = 0; i < GameMap.players.size(); i++) {
			MapObject d = (MapObject) GameMap.players.elementAt(i);
			// The player is moved by MapScreen.update from the keys, not here.
			if (d != main.GameMidlet.player) {
				d.move();
			}
		}
	}

	public final void paintBack(Graphics g) {
		if (ground == null) {
			ground = this.drawGround();
		}
		Camera camera = Camera.getInstance();
		// The image covers the whole map, so the camera offset alone places it.
		g.drawImage(ground, -camera.x, -camera.y, Graphics.TOP | Graphics.LEFT);
	}

	/** Everything on the map, the lowest last. */
	public final void paintFront(Graphics g) {
		Camera camera = Camera.getInstance();
		for (int i = 0; i < GameMap.drawables.size(); i++) {
			MapObject d = (MapObject) GameMap.drawables.elementAt(i);
			// Only an Actor has a y; any other object is drawn on map row 0.
			int y = d instanceof Actor ? ((Actor) d).y : 0;
			// Map coordinates are scaled to screen pixels, then shifted by the camera.
			d.draw(g, d.x * ScreenMetrics.scale - camera.x, y * ScreenMetrics.scale - camera.y, false);
		}
	}

	private Image drawGround() {
		// One tile in screen pixels; the image is the whole map at that size.
		int size = GameMap.tileSize * ScreenMetrics.scale;
		Image image = Image.createImage(GameMap.mapWidth * size, GameMap.mapHeight * size);
		Graphics g = image.getGraphics();
		for (int row = 0; row < GameMap.mapHeight; row++) {
			for (int col = 0; col < GameMap.mapWidth; col++) {
				// Tiles are stored row by row: col 3 of row 2 on a map 10 wide is index 23.
				int i = row * GameMap.mapWidth + col;
				// A negative tile, a short tile array or a missing tile set falls back to grass.
				if (GameMap.tiles != null && GameMap.tileSet != null && i < GameMap.tiles.length && GameMap.tiles[i] >= 0) {
					GameMap.tileSet.drawTile(GameMap.tiles[i], col * size, row * size, 0, 0, g);
				} else {
					// Two greens alternate like a checkerboard.
					g.setColor((row + col) % 2 == 0 ? 0x5fa84a : 0x58a043);
					g.fillRect(col * size, row * size, size, size);
				}
			}
		}
		// A map without tiles gets one band of path, a tile high, across its middle.
		if (GameMap.tiles == null) {
			g.setColor(0xc8b078);
			g.fillRect(0, GameMap.mapHeight * size / 2 - size / 2, GameMap.mapWidth * size, size);
		}
		return image;
	}
}
