package app.game;

/**
 * Registry entry 110: no statics of its own.
 */
public final class Unit110 {
   static {
      Static.regClass(110);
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
