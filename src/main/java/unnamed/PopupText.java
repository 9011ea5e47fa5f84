/*
 * Registers with Static as class 40 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class PopupText {
	static {
		Static.regClass(40);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
