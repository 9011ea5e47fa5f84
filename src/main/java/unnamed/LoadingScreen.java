/*
 * When initialized, passes 67 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class LoadingScreen {
	static {
		Static.regClass(67);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
