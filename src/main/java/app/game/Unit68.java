package app.game;

/**
 * Registry entry 68: no statics of its own.
 */
public final class Unit68 {
   static {
      Static.regClass(68);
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
