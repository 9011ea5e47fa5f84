/*
 * When initialized, passes 3 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class Inventory {
	static {
		Static.regClass(3);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
