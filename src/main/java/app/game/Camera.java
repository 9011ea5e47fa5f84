package app.game;

/**
 * The map view's offset. Only the registry reaches it.
 */
public final class Camera {
   static {
      // The class is registered under 69, and both static hooks are empty.
      Static.regClass(69);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
