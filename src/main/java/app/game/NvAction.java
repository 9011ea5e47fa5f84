package app.game;

import java.util.Vector;

/**
 * The "nv" chat command (chuyển nhân vật): the accounts saved under GameTexts.accountTexts[0], one
 * "user|password" a line, then "Thêm NV", which saves the account logged in
 * (AccountRegisterAction). Picking an account logs out and logs in with it.
 */
public final class NvAction implements Action {
   private final String[] account;

   public NvAction() {
      this(null);
   }

   NvAction(String[] account) {
      this.account = account;
   }

   public void execute() {
      LoginScreen login = LoginScreen.getInstance();
      if (this.account == null) {
         Vector items = new Vector();
         String saved = MathUtil.loadSetting(GameTexts.accountTexts[0]);
         // With nothing saved, only the "Thêm NV" row shows.
         String[] lines = saved == null || saved.length() == 0 ? new String[0] : AutoBot.split(saved, "\n");
         for (int i = 0; i < lines.length; ++i) {
            String[] parts = AutoBot.split(lines[i], "|");
            // The password is the whole line after the user name and its "|", so a password
            // holding "|" comes back whole.
            items.addElement(new MenuItem(GameTexts.accountTexts[2] + ": " + parts[0], new NvAction(new String[] {parts[0], lines[i].substring(parts[0].length() + 1)})));
         }
         items.addElement(new MenuItem(GameTexts.accountTexts[1], new AccountRegisterAction()));
         ItemListMenu.getInstance().showList(items, 1);
         return;
      }
      // The fields are filled before logging out so that reset logs in with this account.
      login.usernameField.setText(this.account[0]);
      login.passwordField.setText(this.account[1]);
      Game.logout();
      ChatService.getInstance().requestScreen(3);
      // reset only logs in once the user name field is finished.
      login.reset();
   }
}
