/*
 * On loading, registers with Static, then runs cinitclone, which sets nothing.
 */
package unnamed;

public final class MessageQueue {
	static {
		Static.regClass(71);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
