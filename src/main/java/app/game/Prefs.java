package app.game;

/**
 * The connection to the game server: connected while the socket is up, ready once logged in.
 * The socket itself is joined in a later issue.
 */
public final class Prefs {
   private static Prefs instance;
   public boolean connected;
   public boolean ready;

   static {
      Static.regClass(0);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }

   public static Prefs getInstance() {
      if (instance == null) {
         instance = new Prefs();
      }
      return instance;
   }
}
