package app.game;

/**
 * The map screen.
 */
public final class MainScreen extends BaseScreen {
   public static MainScreen instance;

   static {
      Static.regClass(80);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
      instance = null;
   }
}
