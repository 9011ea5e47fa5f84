/*
 * When initialized, passes 16 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class MailBox {
	static {
		Static.regClass(16);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
