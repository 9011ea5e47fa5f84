/*
 * When initialized, passes 65 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class HelpScreen {
	static {
		Static.regClass(65);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
