/*
 * Registers with Static when loaded; it has no static state to reset.
 */
package unnamed;

public final class PetPanel {
	static {
		Static.regClass(47);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
