/*
 * Registered with Static on class load; cinitclone and clears set nothing.
 */
package unnamed;

public final class OptionMenu {
	static {
		Static.regClass(64);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
