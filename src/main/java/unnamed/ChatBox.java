/*
 * Registers id 1 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class ChatBox {
	static {
		Static.regClass(1);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
