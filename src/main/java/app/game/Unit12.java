package app.game;

/**
 * Registry entry 12: no statics of its own.
 */
public final class Unit12 {
   static {
      Static.regClass(12);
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
