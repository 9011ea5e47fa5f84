package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

public final class StateAction implements Action {
    private final byte action;

    public StateAction(int action) {
        this.action = (byte)action;
    }

    public final void execute() {
        switch(this.action) {
            case 1:
                GameState.savedX = GameMidlet.player.x;
                GameState.savedY = GameMidlet.player.y;
                GameContext.closeMenus();
                Game.pendingMode = 1;
                ChatService.getInstance().sendRequest((short)4);
                break;
            case 2:
                GameContext.closeMenus();
                Game.savedArea = GameState.currentScreen;
                ChatService.getInstance().requestList(12);
        }

    }
}
