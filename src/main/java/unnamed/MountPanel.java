/*
 * Registers with Static on class load; it holds no static state to reset.
 */
package unnamed;

public final class MountPanel {
	static {
		Static.regClass(49);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
