/*
 * When initialized, passes 33 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class FontRenderer {
	static {
		Static.regClass(33);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
