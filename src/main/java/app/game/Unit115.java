package app.game;

/**
 * Registry entry 115: no statics of its own.
 */
public final class Unit115 {
   static {
      Static.regClass(115);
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
