/*
 * Registers with Static as class 102 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class Portal {
	static {
		Static.regClass(102);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
