package app.game;

/**
 * Registry entry 37: no statics of its own.
 */
public final class Unit37 {
   static {
      Static.regClass(37);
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
