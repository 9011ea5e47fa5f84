/*
 * Registers with Static as class 97 when loaded; cinitclone and clears are empty.
 */
package unnamed;

public final class Projectile {
	static {
		Static.regClass(97);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
