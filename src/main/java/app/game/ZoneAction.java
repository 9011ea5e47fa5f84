package app.game;

/**
 * Picks an item of the farm shop's item tab: buys one of it (70).
 */
public final class ZoneAction implements Action {
   private final ZoneInfo zone;

   public ZoneAction(ZoneInfo zone) {
      this.zone = zone;
   }

   public void execute() {
      // Message 70 carries only the item's id, as one int.
      ChatService.getInstance().send((byte)70, new int[] {this.zone.id});
   }
}
