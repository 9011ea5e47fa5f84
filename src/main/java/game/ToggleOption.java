package game;

public final class ToggleOption implements MenuAction {

    private int mode;

    public ToggleOption(int mode) {
        this.mode = mode;
    }

    @Override
    public void execute() {
        if (this.mode == 0) {
            AutoSupport.autoAttack = !AutoSupport.autoAttack;
        }
        if (this.mode == 1) {
            AutoSupport.autoSkip = !AutoSupport.autoSkip;
        }
    }
}
