/*
 * Registers with Static when loaded; it keeps no static fields to reset.
 */
package unnamed;

public final class MapLayer {
	static {
		Static.regClass(85);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
