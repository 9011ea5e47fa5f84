package unnamed;

public final class Shadow {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(99);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
