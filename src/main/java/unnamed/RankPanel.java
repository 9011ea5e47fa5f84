/*
 * Registers with Static as class 57 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class RankPanel {
	static {
		Static.regClass(57);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
