package app.game;

/**
 * Registry entry 65: no statics of its own.
 */
public final class Unit65 {
   static {
      Static.regClass(65);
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
