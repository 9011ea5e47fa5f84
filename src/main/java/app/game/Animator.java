package app.game;

/**
 * The shared bubble and arrow animation. Only the registry reaches it.
 */
public final class Animator {
   static {
      // The class is registered under 81, and both static hooks are empty.
      Static.regClass(81);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
