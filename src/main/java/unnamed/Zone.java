/*
 * Class loading calls Static.regClass(111), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class Zone {
	static {
		Static.regClass(111);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
