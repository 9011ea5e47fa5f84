/*
 * When initialized, passes 35 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class KeyMap {
	static {
		Static.regClass(35);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
