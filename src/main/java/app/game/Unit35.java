package app.game;

/**
 * Registry entry 35: no statics of its own.
 */
public final class Unit35 {
   static {
      Static.regClass(35);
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
