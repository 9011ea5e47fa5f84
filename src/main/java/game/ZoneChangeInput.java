package game;

import game.PuaruVN.Controller;
import game.main.GameMidlet;

public final class ZoneChangeInput implements MenuAction {

    private int actionStep;

    private int parsedId;

    public ZoneChangeInput(int actionStep) {
        this.actionStep = actionStep;
    }

    @Override
    public void execute() {
        switch (this.actionStep) {
            case 0:
                Controller.inputDialog.showWithCallback("Nhập ID (Xem hướng dẫn)", new ZoneChangeInput(1), 0);
                break;

            case 1:
                if (Controller.inputDialog.box.getText().equals("")) {
                    return;
                }
                try {
                    this.parsedId = Integer.parseInt(Controller.inputDialog.box.getText());
                } catch (NumberFormatException e) {
                    return;
                }
                Controller.closeDialog();
                Clipboard.getInstance().changeZone(this.parsedId, -1);
                GameMidlet.player.x = 24;
                GameMidlet.player.y = 24;
                break;
        }

    }

}
