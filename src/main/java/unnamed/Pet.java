/*
 * Class load registers it with Static; cinitclone and clears touch no state.
 */
package unnamed;

public final class Pet {
	static {
		Static.regClass(95);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
