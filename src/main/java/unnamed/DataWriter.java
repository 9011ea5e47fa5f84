/*
 * Registers id 74 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class DataWriter {
	static {
		Static.regClass(74);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
