package app.game;

/**
 * The music player and its song cache. Only the registry reaches it so far.
 */
public final class SaveSlots {
   static {
      Static.regClass(23);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
