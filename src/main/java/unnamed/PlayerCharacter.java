package unnamed;

/**
 * The player this phone plays: the account that logged in, with its energy.
 */
public final class PlayerCharacter extends NpcCharacter {
	public byte health;

	static {
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

	public PlayerCharacter(int id, String name) {
		// Kind 0 at 0, 0 until spawn places it.
		super(id, (byte) 0, name, 0, 0);
	}

	/** Puts the player on the ground at x, y, standing. */
	public final void spawn(int x, int y) {
		// The target is the same place, so no walk is pending.
		this.x = this.targetX = x;
		this.y = this.targetY = y;
		this.actionState = 0;
	}

	protected final int color() {
		return 0x2050d0;
	}
}
