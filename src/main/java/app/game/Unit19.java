package app.game;

/**
 * Registry entry 19: no statics of its own.
 */
public final class Unit19 {
   static {
      Static.regClass(19);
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
