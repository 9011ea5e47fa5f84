/*
 * When initialized, passes 34 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class InputHandler {
	static {
		Static.regClass(34);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
