/*
 * Class load registers it with Static; there is no static state to clear.
 */
package unnamed;

public final class Npc {
	static {
		Static.regClass(90);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
