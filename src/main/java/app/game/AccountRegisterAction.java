/*
 * Registers a new locally stored account from the login screen's username and password fields.
 * Both fields must be non-empty. The setting under accountKey holds one name|password record per
 * line. It is parsed into accounts so that a duplicate name can be rejected, then written out
 * again with the new record added and saved back.
 */
package app.game;

public final class AccountRegisterAction implements Action {
      private Account[] accounts = null;
      private final String accountKey = GameTexts.accountTexts[0];
      
      AccountRegisterAction() {
      }

      public final void execute() {
         String username = LoginScreen.getInstance().usernameField.getText();
         String password = LoginScreen.getInstance().passwordField.getText();
         if (!username.equals("") && !password.equals("")) {
            String existingAccounts;
            // A missing or empty setting skips parsing, so the first account is saved on its own.
            if ((existingAccounts = MathUtil.loadSetting(this.accountKey)) != null && existingAccounts.length() > 0) {
               String[] accountStrings = AutoBot.split(existingAccounts, "\n");
               this.accounts = new Account[accountStrings.length];

               for(int i = 0; i < this.accounts.length; ++i) {
                  String[] accountParts = AutoBot.split(accountStrings[i], "|");
                  if (username.equals(accountParts[0])) {
                     app.game.PuaruVN.GameContext.showMessage("Tài khoản đã tồn tại!");
                     return;
                  }

                  // The password is everything after the name and one separator, so the record
                  // "bob|a|b" keeps the password "a|b".
                  this.accounts[i] = new Account(accountParts[0], accountStrings[i].substring(accountParts[0].length() + 1));
               }
            }

            String accountList = "";
            if (this.accounts != null && this.accounts.length > 0) {
               for(int i = 0; i < this.accounts.length; ++i) {
                  accountList = (new StringBuffer(String.valueOf(accountList))).append(this.accounts[i].name).append("|").append(this.accounts[i].password).append("\n").toString();
               }
            }

            // The new record goes last with no trailing newline: stored "a|1" plus b/2 becomes
            // "a|1\nb|2".
            String newAccount = (new StringBuffer(String.valueOf(accountList))).append(username).append("|").append(password).toString();
            MathUtil.saveSetting(this.accountKey, newAccount);
            app.game.PuaruVN.GameContext.showMessage("Thêm tài khoản thành công!");
         } else {
            app.game.PuaruVN.GameContext.showMessage("Nhập tài khoản và mật khẩu!");
         }
      }
   }
