package unnamed;

public final class Target {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(107);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
