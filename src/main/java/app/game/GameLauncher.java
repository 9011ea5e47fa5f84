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

   public void start(BaseScreen from, short mapId) {
      // Joined to the mini-game screens in a later issue.
   }
}
