package app.game;

/**
 * Registry entry 61: no statics of its own.
 */
public final class Unit61 {
   static {
      Static.regClass(61);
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
