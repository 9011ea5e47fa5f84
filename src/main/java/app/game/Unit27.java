package app.game;

/**
 * Registry entry 27: no statics of its own.
 */
public final class Unit27 {
   static {
      Static.regClass(27);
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
