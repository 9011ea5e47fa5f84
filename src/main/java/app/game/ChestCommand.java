package app.game;

/**
 * Opens the chest ("Rương đồ").
 */
public final class ChestCommand implements Action {

   public void execute() {
      // Everything is delegated to SaveAndCloseAction.
      new SaveAndCloseAction().execute();
   }
}
