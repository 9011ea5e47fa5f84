/*
 * Registers id 29 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class EffectLayer {
	static {
		Static.regClass(29);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
