/*
 * Class loading calls Static.regClass(88), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class Weather {
	static {
		Static.regClass(88);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
