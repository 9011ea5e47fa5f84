package app.game;

/**
 * Registry entry 2: no statics of its own.
 */
public final class Unit2 {
   static {
      Static.regClass(2);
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
