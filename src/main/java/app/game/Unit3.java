package app.game;

/**
 * Registry entry 3: no statics of its own.
 */
public final class Unit3 {
   static {
      Static.regClass(3);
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
