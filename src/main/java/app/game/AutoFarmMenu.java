package app.game;

/**
 * The sowing menu of the farm ("Gieo hạt").
 */
public final class AutoFarmMenu implements Action {

   public void execute() {
      // Joined in a later issue.
   }
}
