package unnamed;

public final class StorePanel {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(52);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
