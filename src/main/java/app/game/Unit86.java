package app.game;

/**
 * Registry entry 86: no statics of its own.
 */
public final class Unit86 {
   static {
      // Registration runs once, when the class is first initialised.
      Static.regClass(86);
      // Called after registration; nothing to set up here.
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
