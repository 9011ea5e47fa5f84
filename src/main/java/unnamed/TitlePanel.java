package unnamed;

public final class TitlePanel {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(61);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
