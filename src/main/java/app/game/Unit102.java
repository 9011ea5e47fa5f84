package app.game;

/**
 * Registry entry 102: no statics of its own.
 */
public final class Unit102 {
   static {
      Static.regClass(102);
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
