/*
 * When initialized, passes 82 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class ImageLoader {
	static {
		Static.regClass(82);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
