package app.game;

/**
 * Image loader of the farm menus. Only the registry reaches it so far.
 */
public final class Assets {
   static {
      Static.regClass(103);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
