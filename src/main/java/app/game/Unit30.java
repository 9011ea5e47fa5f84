package app.game;

/**
 * Registry entry 30: no statics of its own.
 */
public final class Unit30 {
   static {
      Static.regClass(30);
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
