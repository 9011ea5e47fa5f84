/*
 * Registers id 54 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class CraftPanel {
	static {
		Static.regClass(54);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
