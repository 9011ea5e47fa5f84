package app.game;

/**
 * Registry entry 74: no statics of its own.
 */
public final class Unit74 {
   static {
      Static.regClass(74);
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
