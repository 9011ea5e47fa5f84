/*
 * Registers with Static at class load; there are no static fields to reset.
 */
package unnamed;

public final class MiniMap {
	static {
		Static.regClass(26);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
