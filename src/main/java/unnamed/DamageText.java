/*
 * Registers id 98 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class DamageText {
	static {
		Static.regClass(98);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
