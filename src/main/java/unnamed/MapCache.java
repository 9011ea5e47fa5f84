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
		ground = null;
	}

	public final void load(int sceneId) {
		this.sceneId = sceneId;
		invalidate();
	}

	/** Moves everyone on the map one step toward where they are going, the player aside. */
	public final void update() {
		for (int i = 0; i < Timing.players.size(); i++) {
			MapObject d = (MapObject) Timing.players.elementAt(i);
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
		g.drawImage(ground, -camera.x, -camera.y, Graphics.TOP | Graphics.LEFT);
	}

	/** Everything on the map, the lowest last. */
	public final void paintFront(Graphics g) {
		Camera camera = Camera.getInstance();
		for (int i = 0; i < Timing.drawables.size(); i++) {
			MapObject d = (MapObject) Timing.drawables.elementAt(i);
			int y = d instanceof Actor ? ((Actor) d).y : 0;
			d.draw(g, d.x * ScreenMetrics.scale - camera.x, y * ScreenMetrics.scale - camera.y, false);
		}
	}

	private Image drawGround() {
		int size = Timing.tileSize * ScreenMetrics.scale;
		Image image = Image.createImage(Timing.mapWidth * size, Timing.mapHeight * size);
		Graphics g = image.getGraphics();
		for (int row = 0; row < Timing.mapHeight; row++) {
			for (int col = 0; col < Timing.mapWidth; col++) {
				int i = row * Timing.mapWidth + col;
				if (Timing.tiles != null && Timing.tileSet != null && i < Timing.tiles.length && Timing.tiles[i] >= 0) {
					Timing.tileSet.drawTile(Timing.tiles[i], col * size, row * size, 0, 0, g);
				} else {
					g.setColor((row + col) % 2 == 0 ? 0x5fa84a : 0x58a043);
					g.fillRect(col * size, row * size, size, size);
				}
			}
		}
		if (Timing.tiles == null) {
			g.setColor(0xc8b078);
			g.fillRect(0, Timing.mapHeight * size / 2 - size / 2, Timing.mapWidth * size, size);
		}
		return image;
	}
}
