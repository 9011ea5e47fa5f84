/*
 * When initialized, passes 20 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class LoginScreen {
	static {
		Static.regClass(20);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
