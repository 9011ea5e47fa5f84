/*
 * Registers id 73 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class DataReader {
	static {
		Static.regClass(73);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
