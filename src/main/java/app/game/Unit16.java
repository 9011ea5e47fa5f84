package app.game;

/**
 * Registry entry 16: no statics of its own.
 */
public final class Unit16 {
   static {
      Static.regClass(16);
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
