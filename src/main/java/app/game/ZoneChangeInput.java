package app.game;

import app.game.PuaruVN.GameContext;
import app.game.main.GameMidlet;

public final class ZoneChangeInput implements Action {
    private int zoneId;
    private int stage;

    public ZoneChangeInput(int stage) {
        this.stage = stage;
    }

    public final void execute() {
        switch(this.stage) {
            case 0:
                GameContext.popup.showWithAction("Nhập ID (Xem hướng dẫn)", new ZoneChangeInput(1), 0);
                break;
            case 1:
                if (GameContext.popup.frame.getText().equals("")) {
                    break;
                }

                this.zoneId = Integer.parseInt(GameContext.popup.frame.getText());
                ParkService service = ParkService.getInstance();
                service.sendAction(this.zoneId, -1);
                GameMidlet.player.x = 24;
                GameMidlet.player.y = 24;
        }

    }
}
