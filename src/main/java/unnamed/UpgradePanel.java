/*
 * Class loading calls Static.regClass(53), then the empty cinitclone; clears is empty too.
 */
package unnamed;

public final class UpgradePanel {
	static {
		Static.regClass(53);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
