package app.game;

/**
 * Registry entry 20: no statics of its own.
 */
public final class Unit20 {
   static {
      Static.regClass(20);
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
