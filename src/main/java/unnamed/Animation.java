/*
 * Registers id 30 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class Animation {
	static {
		Static.regClass(30);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
