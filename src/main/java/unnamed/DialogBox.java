/*
 * Registers id 37 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class DialogBox {
	static {
		Static.regClass(37);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
