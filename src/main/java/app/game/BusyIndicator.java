package app.game;

/**
 * Busy and wait state. Only the registry reaches it.
 */
public final class BusyIndicator {
   static {
      // The class is registered under 38, and both static hooks are empty.
      Static.regClass(38);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
