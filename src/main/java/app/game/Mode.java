package app.game;

/**
 * Screen-mode helper. Only the registry reaches it.
 */
public final class Mode {
   static {
      // Registered under 64; it has no state to set up or clear.
      Static.regClass(64);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
