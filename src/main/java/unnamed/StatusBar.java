package unnamed;

public final class StatusBar {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(27);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
