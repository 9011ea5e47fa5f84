package app.game;

/**
 * Starts a mini-game from a screen.
 */
public final class GameLauncher {
   private static GameLauncher instance;

   public static GameLauncher getInstance() {
      if (instance == null) {
         instance = new GameLauncher();
      }
      return instance;
   }

   /**
    * Both arguments are ignored and the current screen stays.
    */
   public void start(BaseScreen from, short mapId) {
      // This client holds no mini-game screen, so nothing is started.
   }
}
