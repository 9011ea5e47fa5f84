package app.game;

/**
 * The login session. Logging in again is joined to the server in a later issue.
 */
public final class LoginScreen {
   private static LoginScreen instance;

   static {
      Static.regClass(28);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static LoginScreen getInstance() {
      if (instance == null) {
         instance = new LoginScreen();
      }
      return instance;
   }

   public void clearSession() {
      Prefs.getInstance().ready = false;
   }

   public void reset() {
      // Joined to the server in a later issue.
   }
}
