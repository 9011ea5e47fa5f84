/*
 * On loading, registers with Static; it keeps no static fields to reset.
 */
package unnamed;

public final class PartyPanel {
	static {
		Static.regClass(12);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
