package app.game;

public final class CommandSendAction implements Action {
    private final Shop target;

    CommandSendAction(Shop target) {
        this.target = target;
    }

    public final void execute() {
        NetSender.getInstance().sendCommand(this.target, 2);
    }
}
