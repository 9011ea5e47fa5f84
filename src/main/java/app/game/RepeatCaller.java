package app.game;

import app.game.PuaruVN.GameContext;

public final class RepeatCaller implements Action, Runnable {
    private int repeatCount;
    private final boolean isPrompt;

    public RepeatCaller(boolean isPrompt) {
        this.isPrompt = isPrompt;
    }

    public final void execute() {
        if (!this.isPrompt) {
            GameContext.popup.showWithAction("Số lần cho:", new RepeatCaller(true), 1);
        } else {
            try {
                this.repeatCount = Integer.parseInt(GameContext.popup.frame.getText());
            } catch (NumberFormatException e) {
                return;
            }

            if (this.repeatCount > 0) {
                if (this.repeatCount > 10) {
                    GameContext.showMessage("Cho nhiều thế!");
                    return;
                }

                (new Thread(this)).start();
            }

        }
    }

    public final void run() {
        for(int i = 0; i < this.repeatCount; ++i) {
            ParkService.getInstance().sendText("cho");
            Dialog.sleep(100);
        }

        GameContext.showMessage("Đã cho " + this.repeatCount + " lần!");
    }
}
