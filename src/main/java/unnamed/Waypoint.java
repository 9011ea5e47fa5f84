/*
 * Class loading calls Static.regClass(103), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class Waypoint {
	static {
		Static.regClass(103);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
