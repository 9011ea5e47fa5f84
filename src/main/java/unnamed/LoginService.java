/*
 * Keeps one shared instance. login reads LoginManager's current account on each call and writes
 * its first string, then its second, as UTF into a -2 message before sending it.
 */
package unnamed;

import java.io.IOException;

/**
 * Logs in (-2: user, password) with LoginManager's account.
 */
public final class LoginService extends MessageWriter {
	private static LoginService instance;

	public static LoginService getInstance() {
		if (instance == null) {
			instance = new LoginService();
		}
		return instance;
	}

	public final void login() {
		String[] account = LoginManager.getInstance().currentAccount;
		this.begin((byte) -2);
		try {
			this.data().writeUTF(account[0]);
			this.data().writeUTF(account[1]);
		} catch (IOException e) {
		}
		this.send();
	}
}
