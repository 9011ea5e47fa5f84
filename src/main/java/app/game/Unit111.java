package app.game;

/**
 * Registry entry 111: no statics of its own.
 */
public final class Unit111 {
   static {
      Static.regClass(111);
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
