package app.game;

/**
 * Registry entry 10: no statics of its own.
 */
public final class Unit10 {
   static {
      Static.regClass(10);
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
