/*
 * Class loading calls Static.regClass(18), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class TradeWindow {
	static {
		Static.regClass(18);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
