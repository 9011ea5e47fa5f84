/*
 * Class loading calls Static.regClass(115), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class Utils {
	static {
		Static.regClass(115);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
