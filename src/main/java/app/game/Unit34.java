package app.game;

/**
 * Registry entry 34: no statics of its own.
 */
public final class Unit34 {
   static {
      Static.regClass(34);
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
