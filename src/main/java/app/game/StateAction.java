package app.game;

import app.game.PuaruVN.ModScreen;
import c.main.GameMidlet;

public final class StateAction implements Action {
    private final byte action;

    public StateAction(int action) {
        this.action = (byte)action;
    }

    public final void execute() {
        switch(this.action) {
            case 1:
                Timing.savedX = GameMidlet.localPlayer.x;
                Timing.savedY = ((Player) GameMidlet.localPlayer).y;
                ModScreen.closeMenus();
                Score.pendingMode = 1;
                Effects effects;
                (effects = Effects.getInstance()).sendRequest((short)4);
                break;
            case 2:
                ModScreen.closeMenus();
                Score.savedArea = Timing.areaId;
                Effects listEffects;
                (listEffects = Effects.getInstance()).requestList(12);
        }

    }
}
