/*
 * Registers id 94 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class Buff {
	static {
		Static.regClass(94);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
