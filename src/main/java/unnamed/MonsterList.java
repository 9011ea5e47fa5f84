/*
 * Registers with Static when loaded, then calls cinitclone, which sets nothing.
 */
package unnamed;

public final class MonsterList {
	static {
		Static.regClass(45);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
