package app.game;

/**
 * Registry entry 52: no statics of its own.
 */
public final class Unit52 {
   static {
      Static.regClass(52);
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
