package app.game;

import app.game.PuaruVN.GameContext;

/**
 * The "vk" chat command: back to map mapId, or with -1 to the map left for the pet race ("dt").
 * With no such map it does nothing.
 */
public final class VkAction implements Action {
   private final int mapId;

   public VkAction(int mapId) {
      this.mapId = mapId;
   }

   public void execute() {
      // With -1 the saved map is used; if that is -1 too, nothing happens.
      int map = this.mapId == -1 ? Game.savedArea : this.mapId;
      if (map != -1) {
         GameContext.closeMenus();
         Game.leaveWorld();
         Game.clearTargets();
         // Cleared so that a later "vk" with -1 does nothing.
         Game.savedArea = -1;
         ParkService.getInstance().sendAction(map, -1);
      }
   }
}
