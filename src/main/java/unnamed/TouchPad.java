/*
 * Class loading calls Static.regClass(36), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class TouchPad {
	static {
		Static.regClass(36);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
