package app.game;

/**
 * Registry entry 36: no statics of its own.
 */
public final class Unit36 {
   static {
      Static.regClass(36);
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
