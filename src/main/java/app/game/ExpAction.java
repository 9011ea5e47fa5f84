package app.game;

/**
 * The "dx" chat command.
 */
public final class ExpAction implements Action {

   public void execute() {
      // Joined in a later issue.
   }
}
