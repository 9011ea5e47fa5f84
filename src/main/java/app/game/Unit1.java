package app.game;

/**
 * Registry entry 1: no statics of its own.
 */
public final class Unit1 {
   static {
      Static.regClass(1);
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
