package app.game;

public final class ToggleOption implements Action {
    private int kind;

    public ToggleOption(int kind) {
        this.kind = kind;
    }

    public final void execute() {
        if (this.kind == 0) {
            AutoBot.flagH = !AutoBot.flagH;
        }

        if (this.kind == 1) {
            AutoBot.flagF = !AutoBot.flagF;
        }

    }
}
