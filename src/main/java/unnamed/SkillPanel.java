package unnamed;

public final class SkillPanel {
	static {
		// Runs once, when the class first loads; cinitclone and clears do nothing.
		Static.regClass(10);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
