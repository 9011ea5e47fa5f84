/*
 * Registers with Static as class 9 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class QuestLog {
	static {
		Static.regClass(9);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
