package app.game;

/**
 * Registry entry 59: no statics of its own.
 */
public final class Unit59 {
   static {
      Static.regClass(59);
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
