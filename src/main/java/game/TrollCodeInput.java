package game;

import game.PuaruVN.Controller;

public final class TrollCodeInput implements MenuAction {

    private int actionStep;

    private int parsedId;

    public TrollCodeInput(int actionStep) {
        this.actionStep = actionStep;
    }

    @Override
    public void execute() {
        switch (this.actionStep) {
            case 0:
                Controller.inputDialog.showWithCallback("Nhập ID (Xem hướng dẫn)", new TrollCodeInput(1), 0);
                break;

            case 1:
                if (Controller.inputDialog.box.getText().equals("")) {
                    return;
                }
                this.parsedId = Integer.parseInt(Controller.inputDialog.box.getText());
                if (GameState.selectedObject == null) {
                    ChatService.getInstance().sendTarget(this.parsedId, 25512);
                } else {
                    ChatService.getInstance().sendTarget(this.parsedId, GameState.selectedObject.id);
                }
                break;
        }

    }

}
