/*
 * Registers id 19 with Static; its reset hooks do nothing.
 */
package unnamed;

public final class CharacterSelect {
	static {
		Static.regClass(19);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
