/*
 * When loaded, registers with Static; cinitclone and clears leave everything unchanged.
 */
package unnamed;

public final class NewsScreen {
	static {
		Static.regClass(66);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
