package game;

import game.PuaruVN.Controller;
import game.main.GameMidlet;

public final class ZoneActionTask implements MenuAction {
    private final byte actionCode;

    public ZoneActionTask(int code) {
        this.actionCode = (byte) code;
    }

    @Override
    public void execute() {
        switch (this.actionCode) {
            case 1:
                MapManager.savedX = GameMidlet.player.x;
                MapManager.savedY = GameMidlet.player.y;
                Controller.closeDialog();
                GameState.pendingAction = 1;
                ChatService.getInstance().requestMode((short) 4);
                return;
            case 2:
                Controller.closeDialog();
                GameState.returnMapId = MapManager.mapId;
                ChatService.getInstance().sendCode(12);
                return;
        }
    }
}
