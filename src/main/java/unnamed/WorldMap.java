/*
 * Class loading calls Static.regClass(43), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class WorldMap {
	static {
		Static.regClass(43);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
