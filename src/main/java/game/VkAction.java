package game;

import game.PuaruVN.Controller;

/**
 * The chat command "vk" (về khu): back to map mapId, or with -1 to the map the player left for the
 * pet race ("dt"), at the place last stood there. With no such map it does nothing.
 */
public final class VkAction implements MenuAction {
    private final int mapId;

    public VkAction(int mapId) {
        this.mapId = mapId;
    }

    public void execute() {
        // -1 means the stored return map, and that map may itself be -1.
        int map = this.mapId == -1 ? GameState.returnMapId : this.mapId;
        if (map != -1) {
            Controller.closeDialog();
            GameState.resetState();
            // Cleared before the zone change, so a second "vk" with -1 does nothing.
            GameState.returnMapId = -1;
            Clipboard.getInstance().changeZone(map, -1);
        }
    }
}
