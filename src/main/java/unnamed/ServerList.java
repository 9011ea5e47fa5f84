package unnamed;

public final class ServerList {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(24);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
