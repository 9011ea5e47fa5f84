package unnamed;

public final class SpriteSheet {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(31);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
