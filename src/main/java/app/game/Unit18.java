package app.game;

/**
 * Registry entry 18: no statics of its own.
 */
public final class Unit18 {
   static {
      Static.regClass(18);
      cinitclone();
   }

   /**
    * Called once at class load; empty, as is clears below.
    */
   public static void cinitclone() {
   }

   public static void clears() {
   }
}
