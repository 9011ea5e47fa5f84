package app.game;

import app.game.PuaruVN.GameContext;

public final class TrollCodeInput implements Action {
    private int stage;
    private int zoneId;

    public TrollCodeInput(int stage) {
        this.stage = stage;
    }

    public final void execute() {
        switch(this.stage) {
            case 0:
                GameContext.popup.showWithAction("Nhập ID (Xem hướng dẫn)", new TrollCodeInput(1), 0);
                break;
            case 1:
                if (GameContext.popup.frame.getText().equals("")) {
                    break;
                }

                this.zoneId = Integer.parseInt(GameContext.popup.frame.getText());
                if (Game.selected == null) {
                    ChatService effects = ChatService.getInstance();
                    effects.sendCode(this.zoneId, 25512);
                } else {
                    ChatService effects = ChatService.getInstance();
                    effects.sendCode(this.zoneId, Game.selected.id);
                }
        }

    }
}
