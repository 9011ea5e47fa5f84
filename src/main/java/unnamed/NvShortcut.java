package unnamed;

import java.util.Vector;

import main.GameMidlet;

/**
 * "nv" (Chuyển NV): lists the accounts of the setting Game-Account; the one picked becomes
 * LoginManager's account and the game logs in again with it.
 */
public final class NvShortcut implements MenuAction {
	private final String[] account;

	NvShortcut() {
		this.account = null;
	}

	private NvShortcut(String[] account) {
		this.account = account;
	}

	public final void execute() {
		// With an account, this is a picked entry; without one, it builds the list.
		if (this.account != null) {
			PuaruVN.instance.closeMenu();
			LoginManager.getInstance().currentAccount = this.account;
			// Resetting the session makes the game log in again with the new account.
			Session.getInstance().reset();
			return;
		}
		// Accounts are separated by ";", and each is a name, "|", then the rest; both parts are
		// trimmed.
		String[] accounts = AutoBot.split(GameMidlet.instance.getAppProperty("Game-Account"), ";");
		Vector items = new Vector();
		for (int i = 0; i < accounts.length; i++) {
			int bar = accounts[i].indexOf('|');
			String user = accounts[i].substring(0, bar).trim();
			items.addElement(new MenuItem(user, new NvShortcut(new String[] {user, accounts[i].substring(bar + 1).trim()})));
		}
		MenuPanel.getInstance().show(items, 0);
	}
}
