package unnamed;

public final class TaskPanel {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(55);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
