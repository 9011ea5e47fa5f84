/*
 * Registers id 56 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class EventPanel {
	static {
		Static.regClass(56);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
