package app.game;

/**
 * Registry entry 50: no statics of its own.
 */
public final class Unit50 {
   static {
      Static.regClass(50);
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
