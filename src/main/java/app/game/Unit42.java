package app.game;

/**
 * Registry entry 42: no statics of its own.
 */
public final class Unit42 {
   static {
      Static.regClass(42);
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
