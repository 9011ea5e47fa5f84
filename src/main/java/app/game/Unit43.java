package app.game;

/**
 * Registry entry 43: no statics of its own yet.
 */
public final class Unit43 {
   static {
      Static.regClass(43);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
