package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Something that stands on the map. It walks toward targetX (and, in an Actor, targetY) by step
 * pixels a frame; draw paints it with its feet at x, y on the screen.
 */
public abstract class MapObject {
	public int x;
	public int targetX;
	public int targetY;
	public byte mapType;
	public byte objectType;
	public byte actionState;
	public byte facing;
	public short[] outfit;
	protected int step = 3;

	public void move() {
		// Only x moves here; targetY is left to subclasses.
		if (this.x != this.targetX) {
			int dx = this.targetX - this.x;
			// Facing changes only while the object is moving.
			this.facing = dx < 0 ? MapCharacter.leftFacing : 0;
			// The last step is shortened to land exactly on targetX: from 0 toward 5 at step 3, x
			// goes to 3, then to 5.
			this.x += Math.abs(dx) <= this.step ? dx : dx < 0 ? -this.step : this.step;
		}
	}

	public abstract void draw(Graphics g, int x, int y, boolean withName);
}
