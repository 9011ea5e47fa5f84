package app.game;

import app.game.PuaruVN.ModScreen;

public final class TrollCodeInput implements Action {
    private int stage;
    private int zoneId;

    public TrollCodeInput(int stage) {
        this.stage = stage;
    }

    public final void execute() {
        switch(this.stage) {
            case 0:
                ModScreen.inputDialog.open("Nhập ID (Xem hướng dẫn)", new TrollCodeInput(1), 0);
                break;
            case 1:
                if (ModScreen.inputDialog.field.getText().equals("")) {
                    break;
                }

                this.zoneId = Integer.parseInt(ModScreen.inputDialog.field.getText());
                if (Score.target == null) {
                    Effects effects = Effects.getInstance();
                    effects.sendCode(this.zoneId, 25512);
                } else {
                    Effects effects = Effects.getInstance();
                    effects.sendCode(this.zoneId, ((GameState) Score.target).objectId);
                }
        }

    }
}
