/*
 * Registers with Static when loaded; its reset hooks change no fields at all.
 */
package unnamed;

public final class NpcList {
	static {
		Static.regClass(6);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
