package app.game;

/**
 * Registry entry 39: no statics of its own.
 */
public final class Unit39 {
   static {
      Static.regClass(39);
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
