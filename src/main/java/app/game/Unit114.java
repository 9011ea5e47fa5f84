package app.game;

/**
 * Registry entry 114: no statics of its own.
 */
public final class Unit114 {
   static {
      Static.regClass(114);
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
