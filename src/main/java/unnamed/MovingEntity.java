package unnamed;

/**
 * A farm animal that wanders: it walks to target one pixel every other frame and, once there,
 * chooses a new target near where it started.
 */
public class MovingEntity extends Entity {
	public int typeId;
	public byte moveType;
	public int step;
	public Level target;
	public int posX;
	public int posY;
	public int startX;
	public int startY;

	public MovingEntity(int typeId, byte moveType) {
		this.typeId = typeId;
		this.moveType = moveType;
	}

	public void update() {
		// With no target it stands still; it moves only on every second call, when step becomes
		// even.
		if (this.target == null || ++this.step % 2 != 0) {
			return;
		}
		// On arrival it picks a new target and waits this call.
		if (this.posX == this.target.x && this.posY == this.target.y) {
			this.chooseTarget();
			return;
		}
		// One pixel on each axis per move, so it goes diagonally until one axis matches, then
		// straight.
		this.posX += this.target.x > this.posX ? 1 : this.target.x < this.posX ? -1 : 0;
		this.posY += this.target.y > this.posY ? 1 : this.target.y < this.posY ? -1 : 0;
	}

	/** A walkable place at most 48 pixels from the start. */
	public void chooseTarget() {
		this.target = new Level(this.startX - 48 + MathUtil.random(97), this.startY - 48 + MathUtil.random(97));
		if (!GameMap.isWalkable(this.target.x, this.target.y)) {
			// An unwalkable pick sends it back to its start, where it picks again on arrival.
			this.target = new Level(this.startX, this.startY);
		}
	}
}
