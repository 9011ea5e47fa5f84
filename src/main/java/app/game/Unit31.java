package app.game;

/**
 * Registry entry 31: no statics of its own.
 */
public final class Unit31 {
   static {
      Static.regClass(31);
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
