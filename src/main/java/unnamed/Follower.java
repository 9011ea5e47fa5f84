package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A pet that walks after its owner.
 */
public final class Follower extends Actor {
	public int ownerId;

	public Follower(int ownerId) {
		this.ownerId = ownerId;
	}

	/** Puts the pet at x, y, with no walk left to do. */
	public final void setPosition(int x, int y) {
		// Matching the target to the position stops any walk still in progress.
		this.x = this.targetX = x;
		this.y = this.targetY = y;
	}

	/**
	 * Only the action and the facing are reset; the position stays.
	 */
	public final void reset() {
		this.actionState = 0;
		this.facing = 0;
	}

	public final void draw(Graphics g, int x, int y, boolean withName) {
		g.setColor(0xc08040);
		// A fixed oval of 10 by 8 units sitting above x, y; at scale 2 it is 20 by 16 px.
		g.fillArc(x - 5 * ScreenMetrics.scale, y - 8 * ScreenMetrics.scale, 10 * ScreenMetrics.scale, 8 * ScreenMetrics.scale, 0, 360);
	}
}
