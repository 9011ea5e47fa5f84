package unnamed;

public final class ShopScreen {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(7);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
