package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A character on the map: a player or an NPC, known by the server's id and name.
 */
public class MapCharacter extends Actor {
	public static byte leftFacing;
	public int id;
	public String name;
	public int offsetY;
	public boolean paused;

	static {
		Static.regClass(44);
		cinitclone();
	}

	public static void cinitclone() {
		// A facing equal to leftFacing means the character faces left; anything else means it
		// faces right.
		leftFacing = 1;
	}

	public static void clears() {
		leftFacing = 0;
	}

	public MapCharacter(int id, String name) {
		this.id = id;
		this.name = name;
		this.offsetY = -20;
	}

	/** The body colour; each id keeps its own. */
	protected int color() {
		// The mask keeps the product within 23 bits and 0x400000 is always set; id 1 gives
		// 0x402f5d.
		return 0x400000 | (this.id * 0x2f5d) & 0x7fffff;
	}

	/**
	 * A figure standing on x, y: a body, a head with an eye on the side it faces, and its name
	 * above when withName is set.
	 */
	public void draw(Graphics g, int x, int y, boolean withName) {
		int s = ScreenMetrics.scale;
		g.setColor(this.color());
		g.fillRect(x - 6 * s, y - 20 * s, 12 * s, 20 * s);
		g.setColor(0xf2c9a0);
		g.fillArc(x - 6 * s, y - 32 * s, 12 * s, 12 * s, 0, 360);
		g.setColor(0);
		// The eye sits on the left of the head when facing left, else on the right.
		g.fillRect(this.facing == leftFacing ? x - 4 * s : x + 2 * s, y - 28 * s, 2 * s, 2 * s);
		if (withName && this.name != null) {
			// The name goes one line above the top of the head.
			PuaruVN.instance.font.drawText(g, this.name, x, y - 32 * s - ScreenMetrics.lineHeight, 2);
		}
	}
}
