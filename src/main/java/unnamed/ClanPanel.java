/*
 * Registers id 15 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class ClanPanel {
	static {
		Static.regClass(15);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
