package app.game;

/**
 * Registry entry 71: no statics of its own.
 */
public final class Unit71 {
   static {
      Static.regClass(71);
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
