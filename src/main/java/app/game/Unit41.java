package app.game;

/**
 * Registry entry 41: no statics of its own.
 */
public final class Unit41 {
   static {
      Static.regClass(41);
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
