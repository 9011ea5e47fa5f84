package app.game;

/**
 * The hint shown over a window the first time it opens.
 */
public final class OverlayWindow {
   public static boolean visible;
   /**
    * shown stays set once a hint has opened; only clears resets it.
    */
   public static boolean shown;
   public Object owner;

   static {
      Static.regClass(58);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      visible = false;
      shown = false;
   }

   public void show(Object root) {
      this.owner = root;
      visible = true;
      shown = true;
   }
}
