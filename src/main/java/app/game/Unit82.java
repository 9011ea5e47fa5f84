package app.game;

/**
 * Registry entry 82: no statics of its own.
 */
public final class Unit82 {
   static {
      // Registration runs once, when the class is first initialised.
      Static.regClass(82);
      // Called after registration; nothing to set up here.
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
