package app.game;

/**
 * Registry entry 21: no statics of its own.
 */
public final class Unit21 {
   static {
      Static.regClass(21);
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
