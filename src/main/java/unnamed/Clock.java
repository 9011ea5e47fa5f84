/*
 * Registers id 114 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class Clock {
	static {
		Static.regClass(114);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
