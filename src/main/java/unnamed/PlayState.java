/*
 * Registers with Static as class 113 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class PlayState {
	static {
		Static.regClass(113);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
