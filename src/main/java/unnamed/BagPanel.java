/*
 * Registers id 51 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class BagPanel {
	static {
		Static.regClass(51);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
