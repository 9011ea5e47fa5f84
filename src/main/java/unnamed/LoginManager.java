package unnamed;

import main.GameMidlet;

/**
 * The account the game logs in with: the first of the suite's setting Game-Account, written
 * "user|password", several of them separated by ';'.
 */
public final class LoginManager {
	private static LoginManager instance;
	public String[] currentAccount;

	public static LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	private LoginManager() {
		String accounts = GameMidlet.instance.getAppProperty("Game-Account");
		// Without the setting, currentAccount stays null.
		if (accounts != null) {
			// Only the text before the first ';' counts: "a|b;c|d" gives "a|b".
			String first = accounts.indexOf(';') == -1 ? accounts : accounts.substring(0, accounts.indexOf(';'));
			int bar = first.indexOf('|');
			// The account needs a '|': the user is before it and the password after it, both
			// trimmed, so " a | b " gives "a" and "b".
			this.currentAccount = new String[] {first.substring(0, bar).trim(), first.substring(bar + 1).trim()};
		}
	}
}
