package app.game;

/**
 * The "dx" chat command (đăng xuất): logs out, back to the game picker.
 */
public final class ExpAction implements Action {

   public void execute() {
      // Logging out also stops the auto login, so the session does not come back by itself.
      Game.logout();
   }
}
