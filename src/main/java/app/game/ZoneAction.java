package app.game;

/**
 * Picks an item of the farm shop's item tab.
 */
public final class ZoneAction implements Action {
   public ZoneAction(ZoneInfo zone) {
   }

   public void execute() {
      // Joined in a later issue.
   }
}
