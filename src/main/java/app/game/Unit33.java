package app.game;

/**
 * Registry entry 33: no statics of its own.
 */
public final class Unit33 {
   static {
      Static.regClass(33);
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
