package unnamed;

/**
 * The login session. reset starts it again: a new connection, which logs in with the same
 * account.
 */
public final class Session {
	private static Session instance;

	static {
		Static.regClass(28);
		cinitclone();
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// Drops the one Session; the next getInstance builds a new one.
		instance = null;
	}

	public static Session getInstance() {
		if (instance == null) {
			instance = new Session();
		}
		return instance;
	}

	public final void reset() {
		MapScreen.reconnect();
	}
}
