package app.game;

/**
 * Registry entry 40: no statics of its own.
 */
public final class Unit40 {
   static {
      Static.regClass(40);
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
