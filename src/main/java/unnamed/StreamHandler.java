package unnamed;

public final class StreamHandler {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(75);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
