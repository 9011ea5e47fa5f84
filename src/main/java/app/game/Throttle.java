package app.game;

/**
 * The farm loops send one request per round, and only while the connection is up.
 */
public final class Throttle {
   static {
      Static.regClass(24);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

   public static boolean canSend() {
      return Prefs.getInstance().connected;
   }
}
