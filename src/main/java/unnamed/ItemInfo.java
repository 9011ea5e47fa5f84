/*
 * When initialized, passes 2 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class ItemInfo {
	static {
		Static.regClass(2);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
