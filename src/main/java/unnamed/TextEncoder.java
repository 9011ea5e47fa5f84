package unnamed;

public final class TextEncoder {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(77);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
