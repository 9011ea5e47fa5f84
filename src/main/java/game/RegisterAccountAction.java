/*
 * Adds the username and password typed into the Navigator's fields to an account list that
 * MathUtil stores under staffTexts[0]. The list is kept as text lines of the form
 * username|password, separated by newlines. execute parses the stored text, refuses a username
 * that is already present, rebuilds the earlier entries and appends the new pair.
 */
package game;

import game.PuaruVN.Game;

public final class RegisterAccountAction implements MenuAction {
    private AccountEntry[] accounts = null;
    private final String accountsKey = BotStrings.staffTexts[0];

    RegisterAccountAction() {
    }

    public final void execute() {
        String username = Navigator.getInstance().usernameInput.getText();
        String password = Navigator.getInstance().passwordInput.getText();
        // If either field is empty, only a prompt is shown and nothing is stored.
        if (!username.equals("") && !password.equals("")) {
            String storedAccounts = MathUtil.get(this.accountsKey);
            if (storedAccounts != null && storedAccounts.length() > 0) {
                String[] accountList = AutoSupport.split(storedAccounts, "\n");
                accounts = new AccountEntry[accountList.length];
                for (int i = 0; i < this.accounts.length; i++) {
                    String[] parts = AutoSupport.split(accountList[i], "|");
                    // Only the exact username is compared; a duplicate returns before anything is
                    // written.
                    if (username.equals(parts[0])) {
                        Game.showMessage("Tài khoản đã tồn tại!");
                        return;
                    }
                    // Each stored line must contain a '|' so that parts has a second element for
                    // the password.
                    this.accounts[i] = new AccountEntry(parts[0], parts[1]);
                }
            }
            String serializedAccounts = "";
            if (this.accounts != null && this.accounts.length > 0) {
                String accountEntry = "";
                for (int i = 0; i < this.accounts.length; i++) {
                    accountEntry = new StringBuffer(String.valueOf(accountEntry)).append(this.accounts[i].username).append("|").append(this.accounts[i].password).append("\n").toString();
                }
                serializedAccounts = accountEntry;
            }
            // The new pair is added without a trailing newline, so stored "a|1" plus b and 2
            // becomes "a|1\nb|2". This is why the loop above ends every earlier entry with "\n".
            serializedAccounts = new StringBuffer(String.valueOf(serializedAccounts)).append(username).append("|").append(password).toString();
            MathUtil.put(this.accountsKey, serializedAccounts);
            Game.showMessage("Thêm tài khoản thành công!");
        } else {
            Game.showMessage("Nhập tài khoản và mật khẩu!");
        }
    }
}
