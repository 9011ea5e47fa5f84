/*
 * Registers with Static at class load, then runs cinitclone, which sets nothing.
 */
package unnamed;

public final class PathFinder {
	static {
		Static.regClass(105);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
