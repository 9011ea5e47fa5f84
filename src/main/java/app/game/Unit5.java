package app.game;

/**
 * Registry entry 5: no statics of its own.
 */
public final class Unit5 {
   static {
      Static.regClass(5);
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
