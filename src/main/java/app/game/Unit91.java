package app.game;

/**
 * Registry entry 91: no statics of its own.
 */
public final class Unit91 {
   static {
      // Registration runs once, when the class is first initialised.
      Static.regClass(91);
      // Called after registration; nothing to set up here.
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
