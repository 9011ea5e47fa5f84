package app.game;

/**
 * Registry entry 105: no statics of its own.
 */
public final class Unit105 {
   static {
      Static.regClass(105);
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
