/*
 * Registers id 76 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class CommandTable {
	static {
		Static.regClass(76);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
