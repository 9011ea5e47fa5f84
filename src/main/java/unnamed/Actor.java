package unnamed;

/**
 * A map object with a depth: y is where its feet are, and status 0 means it is shown.
 */
public abstract class Actor extends MapObject {
	public int y;
	public int status;

	public void move() {
		super.move();
		if (this.y != this.targetY) {
			int dy = this.targetY - this.y;
			// Moves at most step toward targetY on each call and lands on it exactly. For example,
			// y 10, target 25 and step 4 give 14.
			this.y += Math.abs(dy) <= this.step ? dy : dy < 0 ? -this.step : this.step;
		}
	}
}
