package unnamed;

public final class Skill {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(93);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
