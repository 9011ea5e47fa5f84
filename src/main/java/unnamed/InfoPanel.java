/*
 * When initialized, passes 41 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class InfoPanel {
	static {
		Static.regClass(41);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
