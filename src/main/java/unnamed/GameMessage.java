/*
 * When initialized, passes 68 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class GameMessage {
	static {
		Static.regClass(68);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
