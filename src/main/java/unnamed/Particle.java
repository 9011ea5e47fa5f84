/*
 * Holds one burst position and three parallel per-slot arrays, which the constructor seeds with
 * random sizes and directions, staggered speeds and six lives each.
 */
package unnamed;

public final class Particle {
	int x;
	int y;
	int[] offsets;
	int[] speeds;
	byte[] sizes;
	byte[] directions;
	byte[] lives;

	public Particle(int x, int y) {
		this.x = x;
		this.y = y;
		this.offsets = new int[3];
		this.speeds = new int[3];
		this.sizes = new byte[3];
		this.directions = new byte[3];
		this.lives = new byte[3];
		for (int i = 0; i < 3; i++) {
			this.sizes[i] = (byte) MathUtil.random(8);
			// Slot i gets -20 times i, giving speeds of 0, -20 and -40.
			this.speeds[i] = -i * 20;
			this.directions[i] = (byte) (MathUtil.random(2) == 0 ? 1 : -1);
			this.lives[i] = 6;
		}

	}
}
