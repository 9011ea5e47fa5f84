/*
 * When initialized, passes 92 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class GameItem {
	static {
		Static.regClass(92);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
