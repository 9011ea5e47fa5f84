package game;

import java.util.Vector;

/**
 * The chat command "nv" (chuyển nhân vật): the accounts saved under BotStrings.staffTexts[0], one
 * "user|password" a line, to switch to, and "Thêm NV" to save the one logged in. Switching to the
 * account at index logs out and opens the login with that account filled in.
 */
public final class NvAction implements MenuAction {
    private final int index;

    public NvAction() {
        this(-1);
    }

    NvAction(int index) {
        this.index = index;
    }

    private static String[] accounts() {
        String stored = MathUtil.get(BotStrings.staffTexts[0]);
        // A missing or empty store gives no accounts, so only the add entry shows.
        return stored == null || stored.length() == 0 ? new String[0] : AutoSupport.split(stored, "\n");
    }

    public void execute() {
        String[] accounts = accounts();
        if (this.index == -1) {
            Vector items = new Vector();
            for (int i = 0; i < accounts.length; i++) {
                // Each entry is labelled with the user name, the part before "|".
                items.addElement(new MenuItem(AutoSupport.split(accounts[i], "|")[0], new NvAction(i)));
            }
            items.addElement(new MenuItem(BotStrings.staffTexts[1], new RegisterAccountAction()));
            PuaruVN.app.showChoices(BotStrings.staffTexts[2], items);
            return;
        }
        // The store is read again here, so index must still match the line it had when the list
        // was built.
        String[] account = AutoSupport.split(accounts[this.index], "|");
        Navigator login = Navigator.getInstance();
        login.usernameInput.setText(account[0]);
        login.passwordInput.setText(account[1]);
        // The fields are filled before logging out, and loading shows until the game is entered.
        Account.getInstance().logOut();
        PuaruVN.app.startLoading();
        ChatService.getInstance().enterGame(3);
    }
}
