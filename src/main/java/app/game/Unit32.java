package app.game;

/**
 * Registry entry 32: no statics of its own.
 */
public final class Unit32 {
   static {
      Static.regClass(32);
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
