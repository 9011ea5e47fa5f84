package app.game;

/**
 * The quest list ("nv" chat command).
 */
public final class NvAction implements Action {

   public void execute() {
      // Joined in a later issue.
   }
}
