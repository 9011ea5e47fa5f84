package app.game;

import app.game.PuaruVN.ModScreen;
import c.main.GameMidlet;

public final class ZoneChangeInput implements Action {
    private int zoneId;
    private int stage;

    public ZoneChangeInput(int stage) {
        this.stage = stage;
    }

    public final void execute() {
        switch(this.stage) {
            case 0:
                ModScreen.inputDialog.open("Nhập ID (Xem hướng dẫn)", new ZoneChangeInput(1), 0);
                break;
            case 1:
                if (ModScreen.inputDialog.field.getText().equals("")) {
                    break;
                }

                this.zoneId = Integer.parseInt(ModScreen.inputDialog.field.getText());
                GameService service = GameService.getInstance();
                service.joinArea(this.zoneId, -1);
                GameMidlet.localPlayer.x = 24;
                ((Player) GameMidlet.localPlayer).y = 24;
        }

    }
}
