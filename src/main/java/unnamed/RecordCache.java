/*
 * Registers with Static as class 81 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class RecordCache {
	static {
		Static.regClass(81);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
