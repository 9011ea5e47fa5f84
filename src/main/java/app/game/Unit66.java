package app.game;

/**
 * Registry entry 66: no statics of its own.
 */
public final class Unit66 {
   static {
      Static.regClass(66);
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
