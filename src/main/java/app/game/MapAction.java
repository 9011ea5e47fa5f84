package app.game;

/**
 * Picks an entry of the farm shop's map tab.
 */
public final class MapAction implements Action {
   public MapAction(int respawnMinutes, int index) {
   }

   public void execute() {
      // Joined in a later issue.
   }
}
