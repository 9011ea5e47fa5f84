package app.game;

/**
 * Registry entry 72: no statics of its own.
 */
public final class Unit72 {
   static {
      Static.regClass(72);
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
