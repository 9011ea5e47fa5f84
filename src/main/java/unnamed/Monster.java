/*
 * Class load registers it with Static; its reset hooks touch no fields.
 */
package unnamed;

public final class Monster {
	static {
		Static.regClass(91);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
