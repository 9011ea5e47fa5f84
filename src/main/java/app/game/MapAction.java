package app.game;

/**
 * Picks an entry of the farm shop's map tab: buys a young animal of that breed (70).
 */
public final class MapAction implements Action {
   private final int index;

   public MapAction(int growHours, int index) {
      this.index = index;
   }

   public void execute() {
      // The server gets the id of the zone at index, not the index itself.
      ChatService.getInstance().send((byte)70, new int[] {DataTable.zones[this.index].id});
   }
}
