/*
 * When initialized, passes 59 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class GiftPanel {
	static {
		Static.regClass(59);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
