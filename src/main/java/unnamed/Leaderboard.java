package unnamed;

import java.io.IOException;

/**
 * Joins an area (50: map, area, x, y) and the messages around it: 86 has the server send the area
 * again, 82 the player's status, 85 confirms; step buys n bait (-24: short item 448, byte n).
 */
public final class Leaderboard extends MessageWriter {
	private static Leaderboard instance;

	static {
		Static.regClass(109);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		instance = null;
	}

	public static Leaderboard getInstance() {
		if (instance == null) {
			instance = new Leaderboard();
		}
		return instance;
	}

	public final void rejoin(int map, int area, int x, int y) {
		this.begin((byte) 50);
		try {
			// writeByte keeps only the low 8 bits, so map and area must fit in one byte.
			this.data().writeByte(map);
			this.data().writeByte(area);
			// Coordinates are sent as shorts, so only values from -32768 to 32767 arrive intact.
			this.data().writeShort(x);
			this.data().writeShort(y);
		} catch (IOException e) {
		}
		this.send();
	}

	public final void refresh() {
		this.begin((byte) 86);
		this.send();
	}

	public final void resume() {
		this.begin((byte) 82);
		this.send();
	}

	public final void prepare() {
		this.begin((byte) 85);
		this.send();
	}

	public final void step(int count) {
		this.begin((byte) -24);
		try {
			this.data().writeShort(448);
			// Only the low 8 bits of count are sent; 300, for example, arrives as 44.
			this.data().writeByte(count);
		} catch (IOException e) {
		}
		this.send();
	}
}
