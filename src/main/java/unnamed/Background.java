/*
 * Registers id 86 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class Background {
	static {
		Static.regClass(86);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
