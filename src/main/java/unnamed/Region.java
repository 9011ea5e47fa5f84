/*
 * Registers with Static as class 110 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class Region {
	static {
		Static.regClass(110);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
