/*
 * Registered with Static on loading; neither cinitclone nor clears changes any state.
 */
package unnamed;

public final class Mount {
	static {
		Static.regClass(96);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
