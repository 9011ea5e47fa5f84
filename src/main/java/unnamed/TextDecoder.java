package unnamed;

public final class TextDecoder {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(79);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
