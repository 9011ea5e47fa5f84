package app.game;

/**
 * Registry entry 29: no statics of its own.
 */
public final class Unit29 {
   static {
      Static.regClass(29);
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
