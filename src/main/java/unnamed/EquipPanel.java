/*
 * Registers id 50 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class EquipPanel {
	static {
		Static.regClass(50);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
