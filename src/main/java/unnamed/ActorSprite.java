/*
 * Registers id 89 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class ActorSprite {
	static {
		Static.regClass(89);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
