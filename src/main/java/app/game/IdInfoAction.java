package app.game;

import app.game.PuaruVN.GameContext;

// hiển thị ID của đối tượng đang tương tác
public final class IdInfoAction implements Action {

    IdInfoAction() {
    }

    public final void execute() {
        GameContext.showMessage(" ID : ".concat(String.valueOf(Game.selected.id)));
    }
}
