package app.game;

/**
 * Yes to the server's question when the account is in use elsewhere (92): the login screen's user
 * logs in again with the text the question carried as the password.
 */
public final class ReloginAction implements Action {
   private final String password;

   ReloginAction(String password) {
      this.password = password;
   }

   public void execute() {
      LoginScreen login = LoginScreen.getInstance();
      // The field must hold the server's text before reset starts the login again.
      login.passwordField.setText(this.password);
      login.reset();
   }
}
