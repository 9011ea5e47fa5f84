/*
 * Registers with Static at loading, then runs cinitclone, which sets no field.
 */
package unnamed;

public final class Notice {
	static {
		Static.regClass(42);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
