package app.game;

/**
 * Auto-chat settings. Only the registry reaches it so far.
 */
public final class Settings {
   static {
      Static.regClass(53);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
