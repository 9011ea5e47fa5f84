/*
 * Registers id 80 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class DataStore {
	static {
		Static.regClass(80);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
