/*
 * When initialized, passes 11 to Static.regClass; cinitclone and clears do nothing.
 */
package unnamed;

public final class FriendList {
	static {
		Static.regClass(11);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
